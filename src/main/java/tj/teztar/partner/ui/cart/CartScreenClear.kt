package tj.teztar.partner.ui.cart

import app.productcart.ProductCartViewModel

internal fun ProductCartViewModel.clear() {
    // The list is cleared and then the total recomputed.
    cartRepository.items.value = listOf()
    cartRepository.onCartChanged()
}
