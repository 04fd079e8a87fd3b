/*
 * Supplies a button label: kind 0 shows the first fixed text and any other kind shows the second.
 * The companion's two shared instances cover both kinds, and each branch skips under the same flag
 * test.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

class ButtonTextContent(@JvmField val kind: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        when (kind) {
            0 -> {
                // Nothing changed: skip recomposition of the button label
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    Text(text = "Отмена")
                }
            }
            else -> {
                // Same test as kind 0, so both labels skip under identical conditions.
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    Text(text = "Выйти")
                }
            }
        }
    }

    companion object {
        @JvmField
        val cancelButton = ButtonTextContent(0)

        @JvmField
        val logoutButton = ButtonTextContent(1)
    }
}
