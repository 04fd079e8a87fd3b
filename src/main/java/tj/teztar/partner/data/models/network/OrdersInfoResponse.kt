/*
 * Holds one OrderInfo carried under the JSON key payload.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.OrderInfo

@JsonClass(generateAdapter =  true)
data class OrdersInfoResponse (
        val payload: OrderInfo
)
