package tj.teztar.partner.data.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionWrapper(
    val id: String,
    val addition: Addition,
    val price: Double,
) {
    /**
     * Compose selection state, kept out of JSON, that starts as false; made on first read, in the
     * UI's snapshot, as the JSON is read off the main thread.
     */
    @Json(ignore = true)
    val isSelected: MutableState<Boolean> by lazy { mutableStateOf(false) }
}
