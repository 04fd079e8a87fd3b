/*
 * Builds the app shell. One NavController is created and remembered here and shared by the bottom
 * bar and the NavHost, so the bar always reflects the host's back stack. The graph itself comes
 * from one NavigationActions instance, and tab clicks are routed through another.
 */
package tj.teztar.partner.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.compose.NavigationActions
import navigation.BottomNavItem

/**
 * The main screen: the tabs' bottom bar over the navigation graph, which starts at "home".
 */
@Composable
fun AppNavigation(navItems: List<BottomNavItem>) {
    val navController = rememberNavController()
    Scaffold(
        bottomBar = {
            MainNavigation.BottomBar(navItems, navController, Modifier, NavigationActions(navController, 1))
        },
    ) { padding ->
        NavHost(navController, "home", Modifier.padding(padding), builder = NavigationActions(navController, 2))
    }
}

object MainNavigation {
    /**
     * The item of the current route is the selected one.
     */
    @Composable
    fun BottomBar(
        items: List<BottomNavItem>,
        navController: NavHostController,
        modifier: Modifier,
        onNavigate: (BottomNavItem) -> Unit,
    ) {
        // This is delegated state, so every navigation recomposes the bar with the new top entry.
        val backStackEntry by navController.currentBackStackEntryAsState()
        NavigationBar(modifier) {
            for (item in items) {
                // Selection needs an exact route match. Before the first destination the entry is
                // null, so no tab is selected, and a destination whose route matches no item route
                // leaves every tab unselected.
                NavigationBarItem(
                    selected = item.route == backStackEntry?.destination?.route,
                    onClick = { onNavigate(item) },
                    icon = { Icon(item.icon, contentDescription = null) },
                    label = { Text(item.label) },
                )
            }
        }
    }
}
