/*
 * Keeps the cart in two state flows, the line list and a total derived from it, through one
 * singleton instance shared by its users. increment rewrites a matching line and then recomputes
 * the total. Any other code that replaces items must call onCartChanged afterwards, or total falls
 * out of step.
 */
package app.cart

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cart of the courier order being made, shared by its screens.
 */
@Singleton
class CartRepository @Inject constructor() {
    val items = MutableStateFlow<List<CartItem>>(emptyList())
    val total = MutableStateFlow(0f)

    /**
     * Adds by units to the line of the same volume with the same additions, if there is one.
     */
    fun increment(item: CartItem, by: Int = 1) {
        // Lines match on product, volume and additions, so the same volume with different
        // additions is a separate line. A null additions list counts as equal to an empty one.
        val index = items.value.indexOfFirst {
            it.productId == item.productId && it.volumeId == item.volumeId &&
                it.additions.orEmpty() == item.additions.orEmpty()
        }
        // When no line matches, nothing changes: increment never adds a new line.
        if (index == -1) return
        // The list is copied and replaced rather than changed in place, so the flow gets a new
        // value to emit.
        items.value = items.value.toMutableList().apply { this[index] = this[index].copy(quantity = this[index].quantity + by) }
        onCartChanged()
    }

    /**
     * Must run after every change to items. increment already calls it.
     */
    fun onCartChanged() {
        // Float prices and Double addition prices are summed as Double and narrowed at the end.
        // For example, price 10 with one addition of 2.5 and quantity 3 gives 37.5.
        total.value = items.value.sumOf { item ->
            (item.price + item.additions.orEmpty().sumOf { it.price }) * item.quantity
        }.toFloat()
    }
}
