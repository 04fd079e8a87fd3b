/*
 * Draws a fixed text label inside a row scope, or skips the whole group when the flag bits report
 * no change and the composer allows skipping.
 */
package app.productcart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.H_2
import androidx.compose.runtime.Composer

object ClearButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            H_2.b(
                "\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c",
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 6, 0, 131070
            )
        }
    }
}
