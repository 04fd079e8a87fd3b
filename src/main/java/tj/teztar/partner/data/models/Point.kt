package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

/**
 * A point (branch) of the partner.
 */
@JsonClass(generateAdapter = true)
data class Point(
    val id: String,
    val name: String,
)
