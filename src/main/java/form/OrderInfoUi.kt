/*
 * Holds a field's text and error message as Compose state, so anything drawn from them updates
 * when either changes. Typing clears the error at once, and an error only reappears when isValid()
 * is called.
 */
package form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A labelled text: an input field of a form (checked against regex) or an info cell.
 */
class OrderInfoUi(
    val label: String,
    private val regex: String?,
    val visualTransformation: VisualTransformation?,
    val imeAction: Int,
) {
    var text by mutableStateOf("")
    var error by mutableStateOf("")

    fun onValueChange(value: String) {
        text = value
        error = ""
    }

    /**
     * Without a pattern any non-empty text is valid; an invalid field shows an error.
     */
    fun isValid(): Boolean {
        // The pattern must match the whole text, not a part of it. For example, a pattern of \d{9}
        // accepts "123456789" but rejects "12345678" and "x123456789".
        val valid = if (regex == null) text.isNotEmpty() else Regex(regex).matches(text)
        error = if (valid) "" else "Неверно заполнено поле «$label»"
        return valid
    }
}
