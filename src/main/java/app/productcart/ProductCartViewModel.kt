/*
 * Exposes the cart repository's items and total and forwards increment and decrement to
 * CartItemCallback. Kind 1 adds a unit through the repository and kind 0 removes one.
 */
package app.productcart

import androidx.lifecycle.ViewModel
import app.cart.CartItem
import app.cart.CartRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductCartViewModel @Inject constructor(
    @JvmField
    val cartRepository: CartRepository
) : ViewModel() {
    @JvmField
    val items = cartRepository.items

    @JvmField
    val total = cartRepository.total

    fun increment(item: CartItem) = CartItemCallback(this, 1).invoke(item)

    fun decrement(item: CartItem) = CartItemCallback(this, 0).invoke(item)
}
