package tj.teztar.partner.data.models

import androidx.compose.runtime.mutableStateOf
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Volume of a product
 */

@JsonClass(generateAdapter = true)
data class ProductVolume(
    val id: String,
    @Json(name = "volume_name") val name: String,
    val price: Float,
    val measuring: String,
    val product: Product?
) {
    /**
     * Not part of the constructor, so JSON and equals skip it; every decoded volume starts
     * unselected. Made on first read, in the UI's snapshot, as the JSON is read off the main thread.
     */
    @delegate:Transient
    val selectedState by lazy { mutableStateOf(false) }
}
