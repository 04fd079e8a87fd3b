/*
 * A single function object whose kind chooses what to do with its argument. Kind 2 registers every
 * destination on a NavGraphBuilder: composable screens plus one product-details dialog. Every
 * other kind casts its argument to a model and navigates. Order goes to order details (kind 0) or
 * history details (kinds 3 and 4), a bottom item goes to its route (kind 1), and a Point goes to
 * products (any other kind). Navigation routes are built with Routes.withId from the same template
 * strings that kind 2 registers, so the two must be kept identical.
 */
package app.ui.compose

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import navigation.BottomNavItem as NavItem
import routing.Routes
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.models.Point
import tj.teztar.partner.ui.courier.CourierScreen
import tj.teztar.partner.ui.history.HistoryScreen
import tj.teztar.partner.ui.history.details.HistoryDetailsScreen
import tj.teztar.partner.ui.home.HomeScreen
import tj.teztar.partner.ui.main.CartScreen
import tj.teztar.partner.ui.order_details.showOrderDetailsScreen
import tj.teztar.partner.ui.points.PointsScreen
import tj.teztar.partner.ui.product_details.ProductDetailsDialog
import tj.teztar.partner.ui.products.ProductsScreen
import tj.teztar.partner.ui.select_address.SelectAddressScreen

class NavigationActions(
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument that isn't an Order throws ClassCastException at this cast; each
                // kind's cast fails the same way on the wrong type.
                val order = p1 as Order
                // The route template must match the one registered under kind 2.
                navController.navigate(Routes.withId("order_details/{id}", order.id))
            }
            1 -> {
                // Kind 1 navigates straight to the bottom item's own route string, without
                // Routes.withId.
                val item = p1 as NavItem
                navController.navigate(item.route)
            }
            2 -> {
                val navGraphBuilder = p1 as NavGraphBuilder
                // Each call registers one route. The ids are Strings, as the models hold them.
                val idArgument = listOf(navArgument("id") { type = NavType.StringType })
                // One pop-back lambda is shared by the two detail screens and address selection;
                // the Boolean that popBackStack returns is dropped.
                val back: () -> Unit = { navController.popBackStack() }
                navGraphBuilder.composable("home") { HomeScreen(navController = navController) }
                navGraphBuilder.composable("history") { HistoryScreen(navController = navController) }
                // Kinds 3 and 4 navigate with this template, and kind 0 uses the order_details one
                // below, so renaming either route means changing both places.
                navGraphBuilder.composable("history_details/{id}", arguments = idArgument) {
                    HistoryDetailsScreen(popBackStack = back)
                }
                navGraphBuilder.composable("courier") { CourierScreen(navController = navController) }
                navGraphBuilder.composable("order_details/{id}", arguments = idArgument) {
                    showOrderDetailsScreen(popBackStack = back)
                }
                navGraphBuilder.composable("points") { PointsScreen(navController = navController) }
                // The fallback kind navigates with this template, filling it from a Point's id.
                navGraphBuilder.composable("products/{id}", arguments = idArgument) {
                    ProductsScreen(navController = navController)
                }
                navGraphBuilder.composable("select_address") { SelectAddressScreen(popBackStack = back) }
                navGraphBuilder.composable("cart") { CartScreen(navController) }

                // Dialog destination taking "id" and "point_id" arguments
                val dialogArguments = listOf(
                    navArgument("id") { type = NavType.StringType },
                    navArgument("point_id") { type = NavType.StringType },
                )
                // Unlike the other routes this one has two placeholders, and no kind here
                // navigates to it. usePlatformDefaultWidth = false lets the dialog exceed the
                // platform's default width, and decorFitsSystemWindows = false leaves system-bar
                // insets to the dialog content.
                navGraphBuilder.dialog(
                    "product_details/{point_id}/{id}",
                    dialogArguments,
                    dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
                ) { ProductDetailsDialog(navController) }
            }
            3 -> {
                val order = p1 as Order
                navController.navigate(Routes.withId("history_details/{id}", order.id))
            }
            // Kind 4 does exactly what kind 3 does.
            4 -> {
                val order = p1 as Order
                navController.navigate(Routes.withId("history_details/{id}", order.id))
            }
            else -> {
                // Every kind outside 0 to 4 lands here and expects a Point.
                val point = p1 as Point
                navController.navigate(Routes.withId("products/{id}", point.id))
            }
        }
    }

}
