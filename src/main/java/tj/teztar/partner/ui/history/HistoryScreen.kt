/*
 * Shows past orders in a pull-to-refresh list. The initial load hides everything behind a progress
 * indicator. A pull launches HistoryScreenLoadingEffect in the screen's coroutine scope, together
 * with the local refresh flag.
 */
package tj.teztar.partner.ui.history

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.helpers.AppHelpers
import app.ui.compose.NavigationActions
import effects.ComposeContentHelper
import kotlinx.coroutines.launch
import tj.teztar.partner.ui.home.OrderList

/**
 * The past orders with pull to refresh; a tap opens the order's history details.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(viewModel: HistoryViewModel = hiltViewModel(), navController: NavHostController) {
    // This scope is cancelled when the screen leaves composition, which also cancels a refresh
    // that is still running.
    val scope = rememberCoroutineScope()
    // The flag lives in the screen, not the view model. This file only creates it as false and
    // hands it to the refresh effect.
    val isRefreshing = remember { mutableStateOf(false) }
    Scaffold { paddingValues ->
        ComposeContentHelper.StatusEffect(viewModel.error.value)
        if (viewModel.isLoading.value) {
            AppHelpers.progressIndicator()
        } else {
            PullToRefreshBox(
                isRefreshing = isRefreshing.value,
                onRefresh = { scope.launch { HistoryScreenLoadingEffect(viewModel, isRefreshing)(this) } },
            ) {
                OrderList(viewModel.orders.value, NavigationActions(navController, 3), paddingValues)
            }
        }
    }
}
