/*
 * Holds Compose state for an order history screen and loads it once at construction. getHistory
 * can be called again to refresh, as HistoryScreenLoadingEffect does. The repository flow is
 * collected in viewModelScope and stops when the view model is cleared. Each emission goes to a
 * StatusCollector keyed K_HISTORY_ORDERS.
 */
package tj.teztar.partner.ui.history

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pointer.StatusCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.repositories.OrderRepository
import uimodel.OrderStatusUi

@HiltViewModel
class HistoryViewModel @Inject constructor(private val orderRepository: OrderRepository) : ViewModel() {

    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<OrderStatusUi?>(null)

    val orders = mutableStateOf<List<Order>>(emptyList())

    init {
        getHistory()
    }

    fun getHistory() {
        viewModelScope.launch {
            // Requests orders in the five listed statuses, passing 15 as the first argument. Each
            // call starts a separate collection alongside any earlier one.
            orderRepository.ordersAll(15, OrderStatus.ORDER_ACCEPTED,
                OrderStatus.ORDER_WAITING_FOR_COURIER_TO_ACCEPT,
                OrderStatus.ORDER_WITH_COURIER,
                OrderStatus.ORDER_CANCELED,
                OrderStatus.ORDER_DELIVERED
            ).collect(StatusCollector(this@HistoryViewModel, StatusCollector.K_HISTORY_ORDERS))
        }
    }

}
