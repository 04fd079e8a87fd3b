package tj.teztar.partner.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An order in a list; status is an OrderStatus name.
 */
@JsonClass(generateAdapter = true)
data class Order(
    val id: String,
    val amount: Float,
    val status: String? = null,
    @Json(name = "created_at") val createdAt: String,
)
