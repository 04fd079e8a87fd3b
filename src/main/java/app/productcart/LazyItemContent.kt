/*
 * Renders one cart row for a given index: it looks up the item, wraps each of the two callbacks in
 * a CartItemAction kept by the composer, and passes both to CartItemRow with fixed padding. The
 * kept actions are rebuilt only when the callback, the list instance or the index changes, so an
 * unchanged row reuses the same lambdas across recompositions.
 */
package app.productcart

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.CartItem
import app.ui.util.CartItemRow

class LazyItemContent(
    @JvmField val items: List<CartItem>,
    @JvmField val onPrimaryAction: (CartItem) -> Unit,
    @JvmField val onSecondaryAction: (CartItem) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var stableFlags = flags
        // Record whether the item index changed since the last composition
        if ((stableFlags and 0x30) == 0) {
            // If the caller did not report the index state, ask the composer; bit 32 marks changed
            // and 16 unchanged, which both the skip test and indexChanged read.
            stableFlags = stableFlags or if (composer.changed(index)) 32 else 16
        }
        if ((stableFlags and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
            val item = items[index]

            composer.startReplaceGroup(-1746271574)
            val indexChanged = (stableFlags and 0x70) == 32
            val primaryChanged =
                composer.changed(onPrimaryAction) or composer.changedInstance(items) or indexChanged
            var primaryAction = composer.rememberedValue()
            if (primaryChanged || primaryAction == Composer.Empty) {
                primaryAction = CartItemAction(onPrimaryAction, items, index, 0)
                composer.updateRememberedValue(primaryAction)
            }
            composer.endReplaceGroup()

            // A second group with the same key keeps this remembered slot apart from the primary
            // one, so each callback caches its own action.
            composer.startReplaceGroup(-1746271574)
            val secondaryChanged =
                composer.changed(onSecondaryAction) or composer.changedInstance(items) or indexChanged
            var secondaryAction = composer.rememberedValue()
            if (secondaryChanged || secondaryAction == Composer.Empty) {
                secondaryAction = CartItemAction(onSecondaryAction, items, index, 1)
                composer.updateRememberedValue(secondaryAction)
            }
            composer.endReplaceGroup()

            CartItemRow(
                modifier,
                item,
                primaryAction as () -> Unit,
                secondaryAction as () -> Unit,
                composer,
                6
            )
        }
    }
}
