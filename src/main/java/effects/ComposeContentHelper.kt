/*
 * Shows an order status as a one-button dialog, in two variants, and computes a request-path
 * digest. Both dialogs keep their visibility in state keyed on the status object, so a new status
 * reopens the dialog even after an earlier one was dismissed. In requestDigest, toByteArray uses
 * UTF-8. Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters, and
 * "%02x" keeps leading zeros, so byte 0x0a prints as "0a".
 */
package effects

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.security.MessageDigest
import uimodel.OrderStatusUi

object ComposeContentHelper {

    /**
     * Shows each new status in a dialog until the user presses "OK".
     */
    @Composable
    fun StatusEffect(status: OrderStatusUi?) {
        // remember(status) recreates the flag whenever a different status arrives: true for a
        // non-null one, false for null. Recomposing with the same status keeps a dismissed dialog
        // hidden.
        var visible by remember(status) { mutableStateOf(status != null) }
        if (visible && status != null) {
            AlertDialog(
                onDismissRequest = { visible = false },
                confirmButton = { TextButton(onClick = { visible = false }) { Text("OK") } },
                text = { Text(status.message.orEmpty()) },
            )
        }
    }

    /**
     * Like StatusEffect, but "OK" also runs the status' onConfirm.
     */
    @Composable
    fun AlertEffect(status: OrderStatusUi?) {
        // The flag is cleared before onConfirm runs. Dismissing by tapping outside hides the
        // dialog without running onConfirm.
        var visible by remember(status) { mutableStateOf(status != null) }
        if (visible && status != null) {
            AlertDialog(
                onDismissRequest = { visible = false },
                confirmButton = {
                    TextButton(onClick = {
                        visible = false
                        status.onConfirm?.invoke()
                    }) { Text("OK") }
                },
                text = { Text(status.message.orEmpty()) },
            )
        }
    }

    /**
     * The X-RequestDigest header of a request: the SHA-256 of its path and query, in hex.
     */
    fun requestDigest(pathAndQuery: String): String =
        MessageDigest.getInstance("SHA-256").digest(pathAndQuery.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
