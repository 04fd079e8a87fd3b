/*
 * Shows one past order's details under a back bar with an empty title, or a progress indicator
 * while the view model loads; errors go to StatusEffect.
 */
package tj.teztar.partner.ui.history.details

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.helpers.AppHelpers
import effects.ComposeContentHelper
import tj.teztar.partner.ui.order_details.showOrderDetails

/**
 * A past order, shown without the accept button.
 */
@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel = hiltViewModel(), popBackStack: () -> Unit) {
    Scaffold(
        topBar = {
            AppHelpers.backTopBar("", popBackStack)
        },
    ) { paddingValues ->
        ComposeContentHelper.StatusEffect(viewModel.error.value)
        // While isLoading is true, only the bar and the indicator are drawn.
        if (viewModel.isLoading.value) {
            AppHelpers.progressIndicator()
        } else {
            showOrderDetails(viewModel.details.value, paddingValues, null)
        }
    }
}
