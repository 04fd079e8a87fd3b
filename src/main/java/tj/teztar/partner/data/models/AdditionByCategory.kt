package tj.teztar.partner.data.models

import k4.i
import k4.l_2

/**
 * All three fields are required, so parsing fails if any is absent or null.
 */
@l_2(generateAdapter = true)
data class AdditionByCategory(
    val category: String,
    @i(name = "additions")
    val additions: List<AdditionWrapper>,
    @i(name = "is_multiple")
    val isMultiple: Boolean,
)
