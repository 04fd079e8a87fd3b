/*
 * Draws one history row by index: it looks up the order in items, renders it with OrderItem and
 * adds the gap.
 */
package tj.teztar.partner.ui.history

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import components.OrderItem
import lambda.wrapper.i
import tj.teztar.partner.data.models.Order

/** Content of one history list row: the order followed by a small gap. */
@Suppress("ktlint:standard:function-naming")
class HistoryOrderRow(
    private val items: List<Order>,
    private val itemContent: (Any) -> Unit,
) {
    @Composable
    public fun invoke(
        item: C.b_2,
        index: Int,
    ) {
        // The row reads the order at index from items and ignores the item parameter, so both must
        // describe the same list.
        val item = items[index]
        // itemContent is passed to OrderItem unchanged; this row never calls it itself.
        OrderItem(item, itemContent)
        B.b_2.a(o_2.b(i.n, 4))
    }
}
