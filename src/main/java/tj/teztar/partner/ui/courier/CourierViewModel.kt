/*
 * Holds Compose state for a list of manually created orders and starts loading it when the view
 * model is built. The repository flow is collected in viewModelScope, so collection stops when the
 * view model is cleared. Each emission goes to a StatusCollector keyed K_COURIER_ORDERS.
 */
package tj.teztar.partner.ui.courier

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pointer.StatusCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.repositories.OrderRepository
import uimodel.OrderStatusUi

@HiltViewModel
class CourierViewModel @Inject constructor(private val orderRepository: OrderRepository) : ViewModel() {

    val orders = mutableStateOf<List<Order>>(emptyList())
    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<OrderStatusUi?>(null)

    init {
        getOrders()
    }

    /**
     * Each call launches a new collection; earlier ones keep running.
     */
    fun getOrders() {
        viewModelScope.launch {
            orderRepository.ordersAllManuallyCreated().collect(StatusCollector(this@CourierViewModel, StatusCollector.K_COURIER_ORDERS))
        }
    }

}
