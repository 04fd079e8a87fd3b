package app.ui.compose

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.get
import androidx.navigation.navArgument
import routes.NavContents
import routes.RouteDialogs
import routes.RouteScreens
import routing.Routes
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.models.Point
import tj.teztar.partner.ui.main.TopBarContent
import uistate.NavItem

/**
 * kind picks the action and fixes the runtime type of p1: Order for 0, 3 and 4, NavItem for 1,
 * NavGraphBuilder for 2, Point otherwise. A mismatch throws ClassCastException.
 */
class NavigationActions(
    @JvmField val navController: NavController,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val order = p1 as Order
                // The route template must match the one registered under kind 2, which declares id
                // as an Int.
                navController.navigate(Routes.withId("order_details/{id}", order.id))
            }
            1 -> {
                val item = p1 as NavItem
                navController.navigate(item.route)
            }
            2 -> {
                val navGraphBuilder = p1 as NavGraphBuilder
                // Each call registers one route. The routes with {id} parse their argument as an
                // Int.
                navGraphBuilder.composable(
                    "home",
                    content = composableLambdaInstance(973972098, true, RouteScreens(navController, 1))
                )
                navGraphBuilder.composable(
                    "history",
                    content = composableLambdaInstance(-893920277, true, RouteScreens(navController, 2))
                )
                navGraphBuilder.composable(
                    "history_details/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.IntType }),
                    content = composableLambdaInstance(-608784374, true, RouteScreens(navController, 3))
                )
                navGraphBuilder.composable(
                    "courier",
                    content = composableLambdaInstance(-323648471, true, RouteScreens(navController, 4))
                )
                navGraphBuilder.composable(
                    "order_details/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.IntType }),
                    content = composableLambdaInstance(-38512568, true, RouteScreens(navController, 5))
                )
                navGraphBuilder.composable(
                    "points",
                    content = composableLambdaInstance(246623335, true, RouteScreens(navController, 6))
                )
                navGraphBuilder.composable(
                    "products/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.IntType }),
                    content = composableLambdaInstance(531759238, true, RouteScreens(navController, 0))
                )
                // select_address uses shared content from NavContents instead of a new composable
                // lambda instance.
                navGraphBuilder.composable("select_address", content = NavContents.selectAddress)
                navGraphBuilder.composable(
                    "cart",
                    content = composableLambdaInstance(1102031044, true, TopBarContent(navController))
                )

                // Dialog destination taking "id" and "point_id" arguments
                val dialogArguments = listOf(
                    navArgument("id") { type = NavType.IntType },
                    navArgument("point_id") { type = NavType.IntType },
                )
                val dialogBuilder = Q1.k_2(
                    navGraphBuilder.provider[Q1.j::class],
                    a1.d_2(7, false, false),
                    composableLambdaInstance(-469961089, true, RouteDialogs(navController, 1))
                )
                // Arguments are attached before the builder is passed to destination, so the
                // dialog is registered with both of them.
                for (argument in dialogArguments) {
                    dialogBuilder.argument(argument.name, argument.argument)
                }
                navGraphBuilder.destination(dialogBuilder)
            }
            3 -> {
                val order = p1 as Order
                // history_details also expects an Int id, matching its registration under kind 2.
                navController.navigate(Routes.withId("history_details/{id}", order.id))
            }
            4 -> {
                val order = p1 as Order
                navController.navigate(Routes.withId("history_details/{id}", order.id))
            }
            else -> {
                val point = p1 as Point
                navController.navigate(Routes.withId("products/{id}", point.id))
            }
        }
    }

}
