/*
 * Shows the cart lines from ProductCartViewModel. A bottom bar holds the formatted total and, when
 * the cart has items, a button to the select_address route.
 */
package tj.teztar.partner.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.helpers.AppHelpers
import app.productcart.ProductCartViewModel
import app.util2.AppUtils
import tj.teztar.partner.ui.cart.CartScreenContent

/**
 * The cart: its lines, the total, and on to the address of the order.
 */
@Composable
fun CartScreen(
    navController: NavHostController,
    viewModel: ProductCartViewModel = hiltViewModel(),
) {
    // collectAsState makes the screen recompose whenever the items flow emits, and the same state
    // is passed on to CartScreenContent.
    val cartItems = viewModel.items.collectAsState()
    Scaffold(
        topBar = {
            AppHelpers.backTopBar("Корзина", navController::navigateUp)
        },
        bottomBar = {
            Column(Modifier.padding(vertical = 8.dp)) {
                // The total is collected inside the bar, so it is shown even for an empty cart.
                Text("Итого: " + AppUtils.formatPriceFloat(viewModel.total.collectAsState().value), Modifier.padding(horizontal = 20.dp))
                // An empty cart hides Продолжить, so select_address is only reached from here with
                // at least one item.
                if (cartItems.value.isNotEmpty()) {
                    AppHelpers.textButton(text = "Продолжить", onClick = { navController.navigate("select_address") })
                }
            }
        },
    ) { paddingValues ->
        CartScreenContent(cartItems, viewModel, paddingValues)
    }
}
