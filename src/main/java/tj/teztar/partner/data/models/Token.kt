/*
 * Holds an auth token and its expiry, both kept as strings.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(
    val token: String,
    val expire: String
)
