/*
 * Wraps a list of Product carried under the JSON key payload.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.Product

@JsonClass(generateAdapter =  true)
data class ProductsAllResponse (
    val payload: List<Product>
)
