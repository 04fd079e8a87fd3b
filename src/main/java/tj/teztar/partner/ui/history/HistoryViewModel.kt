package tj.teztar.partner.ui.history

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.repositories.OrderRepository

class HistoryViewModel(private val orderRepository: OrderRepository) : ViewModel() {

    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    val orders = mutableStateOf<List<Order>>(emptyList())

    init {
        getHistory()
    }

    fun getHistory() {
        viewModelScope.launch {
            // Each emission replaces the whole orders list. Every call adds another collector, and
            // the loading effect calls this again after init has already done so.
            orderRepository.ordersAll(15, OrderStatus.ORDER_ACCEPTED,
                OrderStatus.ORDER_WAITING_FOR_COURIER_TO_ACCEPT,
                OrderStatus.ORDER_WITH_COURIER,
                OrderStatus.ORDER_CANCELED,
                OrderStatus.ORDER_DELIVERED
            ).collect() { result ->
                orders.value = result
            }
        }
    }

}
