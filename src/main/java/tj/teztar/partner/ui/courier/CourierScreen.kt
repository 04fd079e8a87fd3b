/*
 * Shows the manually created orders under a button that opens the points route. While the view
 * model is loading, only a progress indicator is drawn. Otherwise a column splits the height
 * between the button and the order list, and the error is passed to StatusEffect on every
 * composition.
 */
package tj.teztar.partner.ui.courier

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.helpers.AppHelpers
import app.ui.compose.NavigationActions
import effects.ComposeContentHelper
import tj.teztar.partner.ui.home.OrderList

/**
 * The manually created orders under "Создать заявку", which starts a courier order at the points.
 */
@Composable
fun CourierScreen(viewModel: CourierViewModel = hiltViewModel(), navController: NavHostController) {
    Scaffold { paddingValues ->
        ComposeContentHelper.StatusEffect(viewModel.error.value)
        if (viewModel.isLoading.value) {
            AppHelpers.progressIndicator()
        } else {
            // The button's box weighs 1 against 2 for the list.
            Column(Modifier.padding(paddingValues)) {
                // With weights 1 and 2, the button area gets one third of the height and the list
                // two thirds.
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    AppHelpers.textButton("Создать заявку", onClick = { navController.navigate("points") })
                }
                Box(Modifier.weight(2f).fillMaxWidth()) {
                    // The column already applies the scaffold padding, so the list gets empty
                    // PaddingValues and the padding is not applied twice.
                    OrderList(viewModel.orders.value, NavigationActions(navController, 4), PaddingValues())
                }
            }
        }
    }
}
