/*
 * Connects index-based list callbacks to the per-order content type by looking up the order at the
 * index in items.
 */
package tj.teztar.partner.ui.history

import tj.teztar.partner.data.models.Order

/** Maps a list index to the content type of the order at that index. */
@Suppress("ktlint:standard:function-naming")
class HistoryOrderContentTypeAt(
    private val contentType: HistoryOrderContentType,
    private val items: List<Order>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must be within items, otherwise this throws IndexOutOfBoundsException.
        val item = items[index]
        // With HistoryOrderContentType this is null for every valid index.
        return contentType(item)
    }
}
