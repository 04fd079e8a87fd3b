package tj.teztar.partner.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import navigation.Routes
import screens.CartScreenContent

@Composable
fun TopBarContent(
    navController: NavHostController,

) {
    CartScreenContent(null, navigateUp = navController::navigateUp,cartScreenUi = {
        navController.navigate(Routes.CartScreenRout){
            // Pops back to the catalog detail entry (kept, not inclusive) before pushing the cart,
            // so repeated taps don't stack cart screens.
            popUpTo(Routes.CatalogDetailRout)
        }
    })
}
