/*
 * Line item for a new order: a product volume id, a count and optional additions, each addition's
 * count defaulting to 1.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderNewProduct(
    @field:Json(name = "product_by_volume_id") val productVolumeId: String,
    val count: Int,
    val additions: List<Addition>?
){
    @JsonClass(generateAdapter = true)
    data class Addition(
        @Json(name = "addition_by_product_id") val id: String,
        val count: Int = 1
    )


}
