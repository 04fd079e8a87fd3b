/*
 * Order details read by Moshi, with snake_case JSON keys mapped through @Json; comment,
 * clientTotalBonus and declinedReason may be null, and every other field is required.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfo(
    val id: String,
    val amount: Float,
    @field:Json(name = "created_at") val createdAt: String,

    val comment: String?,
    @field:Json(name = "client_total_bonus") val clientTotalBonus: Float?,

    val client: Client,
    @field:Json(name = "order_products") val products: List<OrderProduct>,
    val status: String,
    @field:Json(name = "decline_reason") val declinedReason: String?,
)
