package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

/**
 * Where an order is delivered, with the address under it.
 */
@JsonClass(generateAdapter = true)
data class Location(
    val latitude: Double,
    val longitude: Double,
    val address: String,
)
