/*
 * Hosts the main Compose screen. onCreate applies the app theme, fills the screen with a column
 * and hands three bottom-navigation entries to AppNavigation. navItems is initialised when the
 * activity is constructed, so it is ready before setContent runs.
 */
package tj.teztar.partner.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import navigation.BottomNavItem
import theme.PartnerMobileTezAppTheme

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PartnerMobileTezAppTheme {
                        Column(modifier = Modifier
                            .fillMaxSize()){
                                // AppNavigation receives the entries in this order: home, history,
                                // courier.
                                AppNavigation(navItems)
                        }
            }
        }
    }

    /**
     * Each label is Russian text shown to users, while each route string is the identifier passed
     * along with it.
     */
    private val navItems = listOf(
        BottomNavItem(
            label = "Главная",
            route = "home",
            icon = Icons.Default.Home
        ),
        BottomNavItem(
            label = "История",
            route = "history",
            icon = Icons.Default.List
        ),
        BottomNavItem(
            label = "Нужен курьер",
            route = "courier",
            icon = Icons.Default.Person
        ))
}
