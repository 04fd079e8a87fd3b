/*
 * Carries an order id, a new status and an optional decline reason.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderChangeStatusBody(
    val id: String,
    val status: String,
    val declineReason: String? = null
)
