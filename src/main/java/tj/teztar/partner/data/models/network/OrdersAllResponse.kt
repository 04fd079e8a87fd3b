/*
 * Wraps a list of Order under the JSON key payload.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.Order

@JsonClass(generateAdapter =  true)
data class OrdersAllResponse (
        val payload: List<Order>
)
