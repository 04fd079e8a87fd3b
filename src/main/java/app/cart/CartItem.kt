/*
 * Defines the immutable value types for one cart line and its priced additions. Data-class
 * equality lets lines be matched and copied with a new quantity.
 */
package app.cart

/**
 * A line of the cart: quantity of one volume of a product, with the additions chosen for it.
 */
data class CartItem(
    val productId: String,
    val name: String,
    val price: Float,
    val volumeName: String,
    val volumeId: String,
    val quantity: Int,
    val image: String?,
    val additions: List<CartAddition>?,
)

data class CartAddition(
    val id: String,
    val name: String,
    val price: Double,
)
