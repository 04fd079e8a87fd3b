package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

/**
 * The client of an order.
 */
@JsonClass(generateAdapter = true)
data class Client(
    val name: String,
)
