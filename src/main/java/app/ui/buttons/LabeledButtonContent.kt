/*
 * Emits one text element showing label, as a three-argument composable lambda. Kind picks the
 * typography: h for 0, and k for any other value. Both branches share the same guard on the
 * changed flags and composer.x(), and the column scope argument is never read.
 */
package app.ui.buttons

import androidx.compose.material3.H_2
import androidx.compose.runtime.d_2

import layout.ComposeColumnScope

import theme.AppTypography

/**
 * Button content that shows [label]; [kind] 0 uses one typography style, any other value another.
 */
class LabeledButtonContent(
    val label: String,
    private val kind: Int,
) : Function3<ComposeColumnScope, d_2, Int, Unit> {
    override operator fun invoke(
        scope: ComposeColumnScope,
        composer: d_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // For example, changed 16 with x() true calls only L(). Changed 0, 1 or 17 always
                // reaches the text call, because each masks to something other than 16.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    H_2.b(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.typography.h,
                        composer,
                        0,
                        0,
                        65534,
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // This call matches the kind 0 call except for typography k. Any change to the
                    // other arguments has to be made in both branches to keep the two variants
                    // alike.
                    H_2.b(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.typography.k,
                        composer,
                        0,
                        0,
                        65534,
                    )
                }
            }
        }
    }
}
