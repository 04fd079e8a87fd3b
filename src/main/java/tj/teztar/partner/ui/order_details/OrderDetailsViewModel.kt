/*
 * Loads the order named by the route's id as soon as the view model is created, and exposes it to
 * Compose along with loading and error state. OrderStatusAction reads the checked flags of the
 * loaded products to decide whether to accept, ask for confirmation through dualActions, or
 * cancel. changeOrderStatus then posts the status and hands the result to
 * OrderDetailsStatusHandler.
 */
package tj.teztar.partner.ui.order_details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pointer.StatusCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import event.SessionResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.OrderInfo
import tj.teztar.partner.data.models.network.OrderChangeStatusBody
import tj.teztar.partner.data.repositories.OrderRepository
import uimodel.OrderStatusUi

/**
 * A new order, loaded by the "id" of its route, and the change of its status.
 */
@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
) : ViewModel() {
    /**
     * The route must carry id; without it, the !! throws while the view model is being created.
     */
    private val id = savedStateHandle.get<String>("id")!!

    val orderInfo = mutableStateOf<OrderInfo?>(null)
    val isLoading = mutableStateOf(false)
    val errorMessage = mutableStateOf<OrderStatusUi?>(null)
    val actionResult = mutableStateOf<OrderStatusUi?>(null)

    /**
     * True while the confirmation of the unchecked products is shown.
     */
    val dualActions = mutableStateOf(false)
    /**
     * With no replay and no buffer, an event emitted while nobody is collecting is dropped.
     */
    val flow = MutableSharedFlow<SessionResult<Unit>>()

    init {
        viewModelScope.launch {
            orderRepository.ordersInfo(id).collect(StatusCollector(this@OrderDetailsViewModel, StatusCollector.K_ORDER_INFO))
        }
    }

    fun changeOrderStatus(status: OrderStatus, declineReason: String? = null) {
        viewModelScope.launch {
            // The status is sent by its enum name, while its title is used only to build the
            // result message.
            orderRepository.orderChangeStatus(OrderChangeStatusBody(id, status.name, declineReason))
                .collect(OrderDetailsStatusHandler(this@OrderDetailsViewModel, "Статус заказа: " + status.title))
        }
    }

    fun openMainEvent() {
        viewModelScope.launch { flow.emit(SessionResult(Unit)) }
    }
}

/**
 * The order's buttons: 0 "Принят заказ" accepts when every product is checked, else asks; 1 "Да"
 * accepts anyway; 2 "Нет" declines the order for the unchecked products.
 */
class OrderStatusAction(private val viewModel: OrderDetailsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Before the order loads, orderInfo is null, so unchecked is empty and button 0 accepts at
        // once.
        val unchecked = viewModel.orderInfo.value?.products.orEmpty().filter { !it.isChecked() }
        when {
            kind == 0 && unchecked.isNotEmpty() -> viewModel.dualActions.value = true
            kind == 2 -> {
                viewModel.dualActions.value = false
                // With Tea x 2 and Cake x 1 unchecked, the reason sent is "Tea x 2, Cake x 1";
                // with nothing unchecked, it is an empty string.
                viewModel.changeOrderStatus(OrderStatus.ORDER_CANCELED, unchecked.joinToString { it.describe() })
            }
            else -> {
                // Every other case accepts: kind 1, kind 0 with all products checked, and any
                // other kind value.
                viewModel.dualActions.value = false
                viewModel.changeOrderStatus(OrderStatus.ORDER_ACCEPTED)
            }
        }
    }
}
