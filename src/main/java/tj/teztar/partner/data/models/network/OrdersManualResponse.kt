/*
 * Holds a list of Order carried under the JSON key payload.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.Order

@JsonClass(generateAdapter =  true)
data class OrdersManualResponse (
    val payload: List<Order>
)
