/*
 * Renders one search suggestion as a full-width text button that passes its text to the selection
 * callback when tapped.
 */
package tj.teztar.partner.ui.select_address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Item composable
@Composable
internal fun LazyItemScope.SearchResultItem(
    index: Int,
    predictions: List<String>,
    onSelect: (String) -> Unit
) {
    // The index must lie within predictions. The string is captured here, so a click reports this
    // row's text.
    val prediction = predictions[index]
    TextButton(
        onClick = { onSelect(prediction) },
        modifier = Modifier.fillMaxWidth(),
        enabled = true
    ) {
        Text(text = prediction)
    }
}
