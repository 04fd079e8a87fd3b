/*
 * A product with an optional image, volumes and addition groups; selectedVolume falls back to the
 * first volume.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonClass

/**
 * selectedVolume needs a non-null, non-empty volumes list, because volumes!! and first() throw
 * otherwise.
 */
@JsonClass(generateAdapter = true)
data class Product(
    val id: String,
    val name: String,
    val image: String?,
    val volumes: List<ProductVolume>?,
    val additions: List<AdditionByCategory>?,
) {
    /**
     * The volume the user picked, else the first one.
     */
    fun selectedVolume(): ProductVolume = volumes!!.firstOrNull { it.selectedState.value } ?: volumes.first()

    fun hasAdditions() = !additions.isNullOrEmpty()
}
