package app.productcart

import app.cart.CartItem

class CartItemCallback(
    @JvmField val viewModel: ProductCartViewModel,
    @JvmField val kind: Int
) : Function1<CartItem, Unit> {
    /**
     * Kind 0 removes one unit of item; any other kind hands the increment to the repository.
     */
    override fun invoke(item: CartItem) {
        if (kind != 0) {
            viewModel.cartRepository.increment(item)
            return
        } else {
            val cartRepository = viewModel.cartRepository
            val newItems = ArrayList<CartItem>()
            val items = cartRepository.items
            newItems.addAll(items.value)
            // Decrease the quantity of the matching line and drop it once it reaches zero
            val index = newItems.indexOfFirst { it == item }
            // No match leaves items untouched and skips onCartChanged.
            if (index != -1) {
                val updated = newItems[index].copy(quantity = newItems[index].quantity - 1)
                newItems.removeAt(index)
                // Example: quantity 1 becomes 0, so the line is removed rather than reinserted at
                // its index.
                if (updated.quantity > 0) {
                    newItems.add(index, updated)
                }
                items.value = newItems
                cartRepository.onCartChanged()
            }
        }
    }
}
