package tj.teztar.partner.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun refreshWithDelay(viewModel: HomeViewModel, isRefreshing: MutableState<Boolean>) {
  isRefreshing.value = true
  // Skip onRefresh while a refresh is already running; the indicator still shows.
  if (!viewModel.isRefreshing.value) {
    viewModel.onRefresh()
  }
  // Keep the refresh indicator visible for a short moment
  delay(200)
  isRefreshing.value = false
}
