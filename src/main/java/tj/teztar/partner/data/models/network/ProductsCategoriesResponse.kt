/*
 * Wraps the list of ProductCategory delivered under the JSON key payload.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.ProductCategory

@JsonClass(generateAdapter =  true)
data class ProductsCategoriesResponse (
    val payload: List<ProductCategory>
)
