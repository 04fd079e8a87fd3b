/*
 * Loads one order's details for a history screen and exposes them as three Compose states that the
 * UI reads. On construction it starts a coroutine in the view model scope. That coroutine reads
 * the "id" argument and collects the repository's order-info flow. Each emission is then mirrored
 * into details, error and the loading flag.
 */
package tj.teztar.partner.ui.history.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.teztar.partner.data.models.network.Status
import tj.teztar.partner.data.models.OrderInfo
import tj.teztar.partner.data.repositories.OrderRepository
import uimodel.OrderStatusUi

@HiltViewModel
class HistoryDetailsViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val orderRepository: OrderRepository,
) : ViewModel() {
  val isLoading = mutableStateOf(false)
  val error: MutableState<OrderStatusUi?> = mutableStateOf(null)
  val details = mutableStateOf<OrderInfo?>(null)

  init {
    viewModelScope.launch {
      // The "id" entry must be present as a String, or the non-null assertion throws when the
      // coroutine starts.
      val id = savedStateHandle.get<String>("id")!!
      orderRepository.ordersInfo(id).collectLatest { result ->
        when (result.status) {
          Status.LOADING -> {}
          // A SUCCESS result must carry non-null data, or this assertion throws.
          Status.SUCCESS -> details.value = result.data!!
          Status.ERROR -> error.value =
            OrderStatusUi(message = result.message)
        }
        // This runs after the when block for every emission, so the flag is true only while the
        // latest status is LOADING.
        isLoading.value = result.status == Status.LOADING
      }
    }
  }
}
