/*
 * JSON model grouping addition wrappers under a category; the key is_multiple maps to isMultiple.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionByCategory(
    val category: String,
    @Json(name = "additions")
    val additions: List<AdditionWrapper>,
    @Json(name = "is_multiple")
    val isMultiple: Boolean,
)
