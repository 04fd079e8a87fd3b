/*
 * Runs one of several no-argument actions chosen by kind. Kinds 1, 2, 3, 6 and the fallback cast
 * receiver to a typed callback and pass it argument, and kind 0 checks a state-held collection
 * before running argument. Kind 4 moves the volume selection to argument. Kind 5 builds a cart
 * item from the loaded product details, merges it into or appends it to the cart repository, and
 * then runs argument.
 */
package app.productcart

import androidx.compose.runtime.State
import app.cart.CartAddition
import app.cart.CartItem
import tj.teztar.partner.data.models.OrderProduct
import tj.teztar.partner.data.models.AdditionWrapper
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.models.Point
import tj.teztar.partner.data.models.Product
import tj.teztar.partner.data.models.ProductCategory
import tj.teztar.partner.data.models.ProductVolume
import tj.teztar.partner.ui.product_details.ProductDetailsViewModel

class ProductActionCallback(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function0<Unit> {
    /**
     * Except for kinds 4 and 5, receiver is a callback run with argument. Kind 0 instead runs
     * argument only when the collection held in state receiver is non-empty.
     */
    override fun invoke() {
        // The nested checks act as a switch: each non-matching kind falls through to the next
        // test, and any kind outside 0 to 6 ends in the ProductCategory branch.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    (receiver as (ProductCategory) -> Unit)
                                        .invoke(argument as ProductCategory)
                                    return
                                }
                                (receiver as (Product) -> Unit).invoke(argument as Product)
                                return
                            }
                            // Adds the shown product to the cart, then runs argument even when
                            // no product details are loaded.
                            val viewModel = receiver as ProductDetailsViewModel
                            val productDetails = viewModel.productDetails
                            if (productDetails.value != null) {
                                // The value is read once into product, so every later step uses
                                // the same details object.
                                val product = productDetails.value!!
                                val volume = product.selectedVolume()
                                val volumeName = product.selectedVolume().name
                                val volumeId = product.selectedVolume().id
                                val quantity = viewModel.quantity.intValue
                                // Stays null for products without additions, so the cart item then
                                // carries null rather than an empty list.
                                val selectedAdditions: ArrayList<AdditionWrapper>?
                                if (!product.hasAdditions()) {
                                    selectedAdditions = null
                                } else {
                                    // For a product with additions but none selected, this list
                                    // ends up empty, which the merge test below treats the same as
                                    // null.
                                    selectedAdditions = ArrayList()
                                    val additions = product.additions
                                    if (additions != null) {
                                        for (category in additions) {
                                            for (wrapper in category.additions) {
                                                // Only wrappers whose isSelected state is true are
                                                // collected, in category order and then wrapper
                                                // order.
                                                if (wrapper.isSelected.value) {
                                                    selectedAdditions.add(wrapper)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Each selected wrapper becomes a CartAddition holding its id, the
                                // addition's name and the wrapper's price; a null list stays null.
                                val cartAdditions = selectedAdditions?.map { wrapper ->
                                    CartAddition(wrapper.id, wrapper.addition.name, wrapper.price)
                                }
                                val cartItem = CartItem(
                                    product.id,
                                    product.name,
                                    volume.price,
                                    volumeName,
                                    volumeId,
                                    quantity,
                                    product.image,
                                    cartAdditions
                                )
                                val cartRepository = viewModel.cartRepository
                                val items = cartRepository.items
                                // Merge into an existing line only when neither line carries additions
                                val existing = items.value.firstOrNull {
                                    it.productId == cartItem.productId &&
                                        it.volumeId == cartItem.volumeId &&
                                        it.additions.isNullOrEmpty()
                                }
                                // Example: with quantity 3, no additions, and an existing plain
                                // line with the same product and volume id, increment is called
                                // with 3. If any addition is selected, a separate line is appended
                                // even for an identical combination.
                                if (existing != null && cartItem.additions.isNullOrEmpty()) {
                                    cartRepository.increment(cartItem, cartItem.quantity)
                                } else {
                                    // A copy with the new line appended is assigned back to items,
                                    // leaving the previous list object untouched.
                                    val newItems = ArrayList<CartItem>()
                                    newItems.addAll(items.value)
                                    newItems.add(cartItem)
                                    items.value = newItems
                                }
                                // Called on both the merge path and the append path, after the
                                // items change.
                                cartRepository.onCartChanged()
                            }
                            (argument as () -> Unit).invoke()
                            return
                        }
                        val viewModel = receiver as ProductDetailsViewModel
                        // Kind 4: argument is the volume to mark as selected.
                        val volume = argument as ProductVolume
                        val productDetails = viewModel.productDetails
                        // When no details are loaded, the selection is left unchanged.
                        if (productDetails.value != null) {
                            // Every selected volume is cleared first, so afterwards argument is
                            // the only one marked, provided it belongs to this list. If volumes is
                            // null, only argument is set.
                            val volumes = productDetails.value!!.volumes
                            if (volumes != null) {
                                for (item in volumes) {
                                    if (item.selectedState.value) {
                                        item.selectedState.value = false
                                    }
                                }
                            }
                            volume.selectedState.value = true
                        }
                        return
                    }
                    (receiver as (Point) -> Unit).invoke(argument as Point)
                    return
                }
                (receiver as (OrderProduct) -> Unit)
                    .invoke(argument as OrderProduct)
                return
            }
            (receiver as (Order) -> Unit).invoke(argument as Order)
            return
        }
        if (!((receiver as State<*>).value as Collection<*>).isEmpty()) {
            (argument as () -> Unit).invoke()
        }
    }
}
