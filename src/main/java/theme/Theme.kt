/*
 * Sets up the app's Material 3 theme: a light color scheme with only the primary color replaced,
 * plus default typography and shapes. These are kept as top-level values so other code, such as
 * cart rows, can use AppTypography directly.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val PrimaryColor = Color(0xFF00A19A)

val AppTypography = Typography()

val AppShapes = Shapes()

@Composable
fun PartnerMobileTezAppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = PrimaryColor),
        typography = AppTypography,
        shapes = AppShapes,
        content = content,
    )
}
