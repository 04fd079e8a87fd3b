/*
 * Holds the home screen's order state and one-shot events, and keeps the list of new orders
 * current. On creation it loads orders once and then every five minutes, and separately collects
 * the repository's order status stream. onRefresh adds an extra load. Loaded results reach the
 * Compose state through HomeStatusHandler, which receives this ViewModel.
 */
package tj.teztar.partner.ui.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pointer.StatusCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import event.SessionResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import storage.PreferencesHolder
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.repositories.OrderRepository
import uimodel.OrderStatusUi

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val session: PreferencesHolder,
) : ViewModel() {

    val orders = mutableStateOf(emptyList<Order>())
    val errorMessage = mutableStateOf<OrderStatusUi?>(null)
    val isRefreshing = mutableStateOf(false)

    /**
     * No replay or buffer: emit suspends until every current collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    val logoutEvents = MutableSharedFlow<SessionResult<Unit>>()
    val soundEvents = MutableSharedFlow<SessionResult<Unit>>()
    private var refreshJob: Job? = null

    init {
        refreshJob?.cancel()
        // A child of viewModelScope's job, so the polling ends when the ViewModel is cleared.
        refreshJob = Job(viewModelScope.coroutineContext[Job])
        viewModelScope.launch(refreshJob!!) {
            fetchOrders()
            while (true) {
                // 5 * 60 * 1000 = 300 000 ms, so five minutes pass between loads; the loop ends
                // only when refreshJob or viewModelScope is cancelled.
                delay(5 * 60 * 1000L)
                fetchOrders()
            }
        }
        viewModelScope.launch {
            orderRepository.orderStatuses().collect(StatusCollector(this, StatusCollector.K_LOG_RESULT))
        }
    }

    private suspend fun fetchOrders() {
        orderRepository.ordersAll(99, OrderStatus.ORDER_NEW).collect(HomeStatusHandler(this))
    }

    fun onRefresh() {
        viewModelScope.launch {
            fetchOrders()
        }
    }

    fun playSound() {
        viewModelScope.launch {
            soundEvents.emit(SessionResult(Unit))
        }
    }

    fun onLogoutClick() {
        viewModelScope.launch {
            session.editor.remove("token").apply()
            logoutEvents.emit(SessionResult(Unit))
        }
    }
}
