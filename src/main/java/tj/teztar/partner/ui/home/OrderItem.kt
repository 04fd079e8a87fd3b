/*
 * Draws one order row in a lazy list as a clickable card followed by a small gap. The row looks up
 * its order by index, so the index must be within the list.
 */
package tj.teztar.partner.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.teztar.partner.data.models.Order

@Composable
internal fun LazyItemScope.OrderItem(orders: List<Order>, onClick: (Order) -> Unit, index: Int) {
  // An index outside the list throws here.
  val order = orders[index]

  OrderCard(
    order = order, modifier = Modifier.clickable { onClick(order) }
  )
  // This gives a fixed 4 dp gap below every card.
  Spacer(Modifier.height(4.dp))
}
