/*
 * Provides reusable Compose building blocks for screens: empty and loading placeholders, an order
 * status badge, full-width buttons, a validated text field, a labelled value cell and a top bar
 * with a back arrow. Every helper is a stateless composable on the companion object, so callers
 * pass in data and callbacks and keep any state themselves. The field helpers read text, label,
 * error and an optional visual transformation from the form model, and send edits back through its
 * change callback. Several helpers share a 20 dp horizontal inset so stacked elements line up.
 */
package app.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import form.OrderInfoUi as FormField
import theme.AppShapes
import theme.AppTypography
import theme.PrimaryColor
import tj.teztar.partner.data.enums.OrderStatus

abstract class AppHelpers {
    companion object {
        /**
         * Show empty state composable
         */
        @Composable
        @JvmStatic
        fun showEmptyState() {
            // Fills all available space and centres the text, so the placeholder sits in the
            // middle of whatever container it is placed in.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "Пусто")
            }
        }
        
        /**
         * Order status badge composable
         */
        @Composable
        @JvmStatic
        fun orderStatusBadge(status: OrderStatus?) {
            // A null status gives an empty label, but the badge still draws its background and
            // fixed width, so rows with and without a status stay aligned.
            val statusText = status?.title ?: ""
            // Only the delivered status gets the theme's primary container colour; every other
            // status, including null, gets the fixed grey.
            val background = if (status == OrderStatus.ORDER_DELIVERED) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                Color(0xFFD9D9D9)
            }
            
            // Modifier order matters: the background is drawn over everything after it, and the
            // 100 dp width applies inside the 8 dp side padding, so the drawn pill is 116 dp wide
            // whatever the title length.
            Text(
                text = statusText,
                modifier = Modifier
                    .background(background, AppShapes.extraLarge)
                    .padding(horizontal = 8.dp, vertical = 2.dp)
                    .width(100.dp),
                color = if (status == OrderStatus.ORDER_DELIVERED) {
                    // The text colour follows the same delivered check so it pairs with the chosen
                    // background.
                    MaterialTheme.colorScheme.onPrimaryContainer
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                textAlign = TextAlign.Center,
                style = AppTypography.labelSmall
            )
        }
        
        /**
         * Text button composable
         */
        @Composable
        @JvmStatic
        fun textButton(
            text: String,
            padding: Dp = 20.dp,
            onClick: () -> Unit
        ) {
            // The padding comes after fillMaxWidth, so the button spans the parent minus padding
            // on each side; for example, a 360 dp parent with the default 20 dp gives a 320 dp
            // button. Zero elevation draws it flat.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                Text(text = text)
            }
        }
        
        /**
         * Icon button composable
         */
        @Composable
        @JvmStatic
        fun iconButton(onClick: () -> Unit) {
            // Same layout as textButton but with a fixed inset and container colour; the delete
            // icon has no content description, so the button has no accessibility label.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF81313)),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null
                )
            }
        }
        
        /**
         * Centred progress indicator; fills the whole screen when no height is given
         */
        @Composable
        @JvmStatic
        fun progressIndicator(height: Dp = Dp.Unspecified) {
            // Comparing against Dp.Unspecified picks the mode: the default fills the screen, while
            // a given height, for example 48.dp, centres the spinner in a full-width 48 dp band.
            Box(
                modifier = if (height == Dp.Unspecified) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier.height(height).fillMaxWidth()
                },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
        
        /**
         * Form field composable with an error line below it
         */
        @Composable
        @JvmStatic
        fun formField(
            field: FormField,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default
        ) {
            Column {
                // Each keystroke goes to the model's callback, and the shown value is only what
                // field.text returns, so the model must update its text for an edit to appear.
                OutlinedTextField(
                    value = field.text,
                    onValueChange = { field.onValueChange(it) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    placeholder = { Text(text = field.label) },
                    isError = field.error.length > 0,
                    visualTransformation = field.visualTransformation ?: VisualTransformation.None,
                    keyboardOptions = keyboardOptions,
                    singleLine = true
                )
                // The error line is composed only when an error exists, so the layout grows by one
                // line when validation fails.
                if (field.error.length > 0) {
                    Text(
                        text = field.error,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                        color = Color(0xFFFF0000),
                        style = AppTypography.labelMedium
                    )
                }
            }
        }


        /**
         * A labelled value of the order
         */
        @Composable
        @JvmStatic
        fun InfoCell(item: FormField?, modifier: Modifier = Modifier) {
            // A null item renders nothing instead of an empty cell.
            item ?: return
            // The caller's modifier comes first, so any size or weight it sets applies outside the
            // built-in padding.
            Column(modifier.padding(horizontal = 20.dp, vertical = 4.dp)) {
                Text(text = item.label, style = AppTypography.labelMedium)
                Text(text = item.text, style = AppTypography.bodyLarge)
            }
        }

        /**
         * Top bar with a title and the back arrow
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun backTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
            // Actions default to an empty lambda, so the bar shows only the title and back arrow
            // unless trailing items are supplied.
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = actions,
            )
        }
    }
}
