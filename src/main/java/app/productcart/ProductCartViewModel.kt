package app.productcart

import androidx.lifecycle.ViewModel
import app.cart.CartRepository

class ProductCartViewModel(
    @JvmField
    val cartRepository: CartRepository
) : ViewModel() {
    /**
     * Exposes the repository's items and total objects directly; nothing is copied.
     */
    @JvmField
    val items = cartRepository.items

    @JvmField
    val total = cartRepository.total
}
