package tj.teztar.partner.ui.home

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pointer.StatusCollector
import events.SessionResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import prefs.PreferencesHolder
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.repositories.OrderRepository

class HomeViewModel(
    private val orderRepository: OrderRepository,
    private val session: PreferencesHolder,
) : ViewModel() {

    val orders = mutableStateOf(emptyList<Order>())
    val errorMessage = mutableStateOf<String?>(null)
    val isRefreshing = mutableStateOf(false)

    /**
     * Neither flow has replay or a buffer, so emit suspends until current collectors take the
     * value, and an event emitted with no collector is dropped.
     */
    val logoutEvents = MutableSharedFlow<SessionResult<Unit>>()
    val soundEvents = MutableSharedFlow<SessionResult<Unit>>()
    private var refreshJob: Job? = null

    init {
        refreshJob?.cancel()
        refreshJob = Job()
        viewModelScope.launch(refreshJob!!) {
            fetchOrders()
            // Loads once at start, then again every 5 * 60 * 1000 = 300000 ms, which is five
            // minutes.
            while (true) {
                delay(5 * 60 * 1000L)
                fetchOrders()
            }
        }
        viewModelScope.launch {
            orderRepository.orderStatuses().collect(StatusCollector(this, 6))
        }
    }

    private suspend fun fetchOrders() {
        orderRepository.ordersAll(
            gotoPage = 99,
            filterStatus = arrayOf(OrderStatus.ORDER_NEW)
        ).collect {
            // Both branches clear isRefreshing; a success with no payload or no data empties the
            // list instead of keeping the old one.
            it.fold(
                onSuccess = { payload ->
                    errorMessage.value = null
                    orders.value = payload?.data ?: emptyList()
                    isRefreshing.value = false
                },
                onError = { _, message, _ ->
                    isRefreshing.value = false
                    errorMessage.value = message
                },
            )
        }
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
            (session.editor as SharedPreferences.Editor).remove("token").apply()
            // The token is removed before the event is sent, so whatever reacts to logout already
            // finds no token.
            logoutEvents.emit(SessionResult(Unit))
        }
    }
}
