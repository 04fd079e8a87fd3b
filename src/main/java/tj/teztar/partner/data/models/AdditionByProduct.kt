package tj.teztar.partner.data.models

import k4.l_2

@l_2(generateAdapter = true)
data class AdditionByProduct(
    val addition: Addition,
    val price: Double
)
