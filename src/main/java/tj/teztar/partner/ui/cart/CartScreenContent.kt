/*
 * Draws the cart body inside the given padding: a row with the entry count and a clear button,
 * then the list, whose increment and decrement callbacks go to the view model. Reading
 * cartItems.value here means the content recomposes whenever that State changes.
 */
package tj.teztar.partner.ui.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.CartItem
import app.productcart.ProductCartViewModel
import app.ui.util.CartItemsList

@Composable
fun CartScreenContent(cartItems: State<List<CartItem>>,viewModel: ProductCartViewModel, paddingValues: PaddingValues) {
    Column (modifier = Modifier.padding(paddingValues)){
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Counts list entries: a three-entry list shows "3 товаров".
            Text(cartItems.value.size.toString()+ " товаров")
            // The weighted spacer takes the row's free width, pushing the clear button to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = {
                viewModel.clear()
            }) { Text("Очистить") }
        }
        CartItemsList(
            list = cartItems.value,
            increment = { viewModel.increment(it) },
            decrement = { viewModel.decrement(it) }
        )
    }
}
