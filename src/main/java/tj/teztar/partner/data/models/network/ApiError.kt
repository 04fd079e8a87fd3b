/*
 * Holds a server error whose value may be any JSON type.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    val error: Any
)
