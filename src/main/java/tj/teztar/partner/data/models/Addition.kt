package tj.teztar.partner.data.models

import k4.l_2

/**
 * The generated adapter requires name, so a missing or null name fails parsing.
 */
@l_2(generateAdapter = true)
data class Addition(
    val name: String
)
