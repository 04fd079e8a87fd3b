/*
 * Adds a leading "+" to the phone field on display only, so the stored text stays digits alone.
 */
package logininput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the phone number with the "+" that the login request puts before it; an empty field
 * stays empty, so its placeholder shows.
 */
class LoginTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        if (text.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        return TransformedText(AnnotatedString("+" + text.text), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + 1
            // Every offset shifts by one for the added "+". The clamp maps a cursor placed before
            // the "+" to the start: transformed 0 gives original 0, and transformed 5 gives 4.
            override fun transformedToOriginal(offset: Int) = (offset - 1).coerceAtLeast(0)
        })
    }
}
