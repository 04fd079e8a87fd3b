/*
 * Holds a single Product taken from the JSON payload key.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.Product

@JsonClass(generateAdapter =  true)
data class ProductInfoResponse (
        val payload: Product
)
