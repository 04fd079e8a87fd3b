package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.Location
import tj.teztar.partner.data.models.OrderClient
import tj.teztar.partner.data.models.OrderNewProduct

/**
 * Новый заказ
 */

@JsonClass(generateAdapter = true)
data class OrderNewBody(
    val comment: String,
    val location: Location,
    val paymentOption: String,
    val products: List<OrderNewProduct>,
    val client: OrderClient
)
