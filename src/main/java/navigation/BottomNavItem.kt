package navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A tab of the main screen's bottom bar.
 */
data class BottomNavItem(
    val label: String,
    val route: String,
    val icon: ImageVector,
)
