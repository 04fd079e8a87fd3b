/*
 * One order line parsed from JSON, plus a Compose checked flag. The flag lives outside the
 * constructor, so equals, hashCode and copy ignore it, and a copy starts unchecked.
 */
package tj.teztar.partner.data.models

import androidx.compose.runtime.mutableStateOf
import com.squareup.moshi.JsonClass

/**
 * A line of an order: count of a product, amount the price of the line.
 */
@JsonClass(generateAdapter = true)
data class OrderProduct(
    val name: String,
    val count: Int,
    val amount: Double,
) {
    /**
     * Whether the partner has checked the line; UI state, not part of JSON, made on first read.
     */
    val checked by lazy { mutableStateOf(false) }

    fun isChecked() = checked.value

    fun setChecked(value: Boolean) {
        checked.value = value
    }

    /**
     * Gives, for example, "Tea x 2".
     */
    fun describe() = "$name x $count"
}
