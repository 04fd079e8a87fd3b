package tj.teztar.partner.ui.cart

import app.productcart.ProductCartViewModel

internal fun ProductCartViewModel.clear() {
    // The list is cleared and then persisted, so the empty cart is kept.
    repository.items.set(listOf())
    repository.save()
}
