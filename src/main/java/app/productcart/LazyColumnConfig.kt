/*
 * Fills a lazy list with one entry per cart item: it builds a single LazyItemContent holding the
 * list and both callbacks, and the lazy column invokes it for each index from zero to size minus
 * one.
 */
package app.productcart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.cart.CartItem

class LazyColumnConfig(
    @JvmField val items: List<CartItem>,
    @JvmField val onPrimaryAction: (CartItem) -> Unit,
    @JvmField val onSecondaryAction: (CartItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val itemContent = LazyItemContent(items, onPrimaryAction, onSecondaryAction)
        lazyColumn.items(
            count = items.size,
            itemContent = composableLambdaInstance(-1604934724, true, itemContent)
                    as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
