package tj.teztar.partner.ui.history.details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.helpers.AppHelpers
import effects.ComposeContentHelper
import tj.teztar.partner.ui.order_details.showOrderDetails

/**
 * A past order, shown without the accept button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel = hiltViewModel(), popBackStack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = popBackStack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        ComposeContentHelper.StatusEffect(viewModel.error.value)
        if (viewModel.isLoading.value) {
            AppHelpers.verticalSpacer()
        } else {
            showOrderDetails(viewModel.details.value, paddingValues, null)
        }
    }
}
