/*
 * A product category with an id and a name, read by Moshi.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategory(
    val id: String,
    val name: String,
)
