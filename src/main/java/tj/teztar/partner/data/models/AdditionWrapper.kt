package tj.teztar.partner.data.models

import T.N
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.e_2
import k4.i
import k4.l_2

@l_2(generateAdapter = true)
data class AdditionWrapper(
    val id: String,
    val addition: Addition,
    val price: Double,
) {
    /**
     * Compose selection state, kept out of JSON, that starts as false.
     */
    @i(ignore = true)
    val isSelected: ParcelableSnapshotMutableState = e_2.h(false, N.e)
}
