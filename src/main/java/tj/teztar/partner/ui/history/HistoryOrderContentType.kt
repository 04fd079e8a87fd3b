/*
 * A single shared instance, usable wherever an (Order) -> Any? is expected, that maps every order
 * to null.
 */
package tj.teztar.partner.ui.history

import tj.teztar.partner.data.models.Order

/** Default content type of a history list item: none. */
@Suppress("ktlint:standard:function-naming")
object HistoryOrderContentType : (Order) -> Any? {
    /**
     * Returning null for every order gives all rows one shared content type.
     */
    override fun invoke(item: Order): Any? {
        return null
    }
}
