/*
 * JSON model with one name field, read by AdditionJsonAdapter.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Addition(
    val name: String
)
