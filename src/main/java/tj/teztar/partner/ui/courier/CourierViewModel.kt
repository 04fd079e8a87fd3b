package tj.teztar.partner.ui.courier

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.repositories.OrderRepository

class CourierViewModel(private val orderRepository: OrderRepository) : ViewModel() {

    val orders = mutableStateOf<List<Order>>(emptyList())
    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    init {
        getHistory()
    }

    /**
     * Each call launches another collector in viewModelScope. Every emission replaces the whole
     * list, and collection stops when the ViewModel is cleared.
     */
    fun getHistory() {
        viewModelScope.launch {
            orderRepository.ordersAllManuallyCreated().collect() { result ->
                orders.value = result
            }
        }
    }

}
