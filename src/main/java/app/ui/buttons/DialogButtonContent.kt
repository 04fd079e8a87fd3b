/*
 * Supplies dialog button content as a three-argument composable lambda whose output is fixed by
 * kind when it is constructed. Kinds 0 and 2 emit no text in either branch. Kinds 1 and 3 both
 * emit "OK" with identical arguments. Any other kind emits "Нет" in typography h. Every branch
 * first tests the changed flags and composer.x(), and calls only composer.L() when that test
 * passes. The column scope argument is never read.
 */
package app.ui.buttons

import androidx.compose.material3.H_2
import androidx.compose.runtime.d_2

import layout.ComposeColumnScope

import theme.AppTypography

/**
 * Content of dialog buttons, selected by [kind].
 */
class DialogButtonContent(
    private val kind: Int,
) : Function3<ComposeColumnScope, d_2, Int, Unit> {
    /**
     * Each instance is created once and reused. plainTextButton and plainTextButtonAlt (kinds 0
     * and 2) render nothing. okTextButton and okTextButtonAlt (kinds 1 and 3) render the same OK
     * text.
     */
    companion object {
        @JvmField
        val plainTextButton: DialogButtonContent = DialogButtonContent(0)

        @JvmField
        val okTextButton: DialogButtonContent = DialogButtonContent(1)

        @JvmField
        val plainTextButtonAlt: DialogButtonContent = DialogButtonContent(2)

        @JvmField
        val okTextButtonAlt: DialogButtonContent = DialogButtonContent(3)
    }

    override operator fun invoke(
        scope: ComposeColumnScope,
        composer: d_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // The mask 0x11 keeps two bits of changed, and the test passes only when just the
                // bit worth 16 is set. For example, 16 and 48 both mask to 16, so with x() true
                // only L() runs. With 0 or 17 the test fails, and in this kind nothing else
                // happens.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Only the text and composer carry real values, together with fixed flag
                    // numbers; the other arguments are nulls, zeros and false. No typography is
                    // passed, unlike the fallback branch.
                    H_2.b(
                        "OK",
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
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // This call is identical to the one for kind 1, so changing the OK label or
                    // its arguments means editing both branches.
                    H_2.b(
                        "OK",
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
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
            }
            else -> {
                // Reached for any kind outside 0 to 3. None of the companion instances use such a
                // kind, so only an instance constructed directly shows this text.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Unlike the OK branches, this call passes AppTypography.typography.h as the
                    // style and uses a different final mask.
                    H_2.b(
                        "Нет",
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
        }
    }
}
