/*
 * Draws the cart as a lazily built scrolling list with one row per CartItem. CartItemsList binds
 * the caller's increment and decrement handlers to each row's own item, so a row only reports a
 * press. The caller decides how the quantity changes. The number shown between the buttons always
 * comes from the item, so it changes only when a new list arrives.
 */
package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.CartItem
import app.util2.AppUtils
import theme.AppTypography

@Composable
fun CartItemsList(list: List<CartItem>, increment: (CartItem) -> Unit, decrement: (CartItem) -> Unit) {
    LazyColumn {
        items(list) { item ->
            CartItemRow(Modifier.padding(horizontal = 12.dp, vertical = 4.dp), item, { increment(item) }, { decrement(item) })
        }
    }
}

/**
 * One line of the cart: name, volume, additions and price, with "-" and "+" around the quantity.
 */
@Composable
fun CartItemRow(modifier: Modifier, item: CartItem, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.name, style = AppTypography.titleSmall)
            Text(item.volumeName, style = AppTypography.bodySmall)
            // Additions are optional: a null list draws no extra lines, and each addition gets its
            // own "+ name" line.
            item.additions?.forEach { Text("+ ${it.name}", style = AppTypography.bodySmall) }
            Text(AppUtils.formatPriceFloat(item.price), style = AppTypography.labelMedium)
        }
        // onSecondaryAction is the "-" button and onPrimaryAction the "+" button, which is how
        // CartItemsList maps decrement and increment.
        TextButton(onClick = onSecondaryAction) { Text("-") }
        Text(item.quantity.toString())
        TextButton(onClick = onPrimaryAction) { Text("+") }
    }
}
