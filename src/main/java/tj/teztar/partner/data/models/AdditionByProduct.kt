/*
 * JSON model pairing a nested Addition with its price.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionByProduct(
    val addition: Addition,
    val price: Double
)
