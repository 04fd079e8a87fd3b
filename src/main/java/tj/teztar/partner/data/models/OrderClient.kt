/*
 * Moshi-mapped client of an order: a three-part full name and a phone.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderClient(
    val name: String,
    val surname: String,
    val patronymic: String,
    val phone: String,
)
