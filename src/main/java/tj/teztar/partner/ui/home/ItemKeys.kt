/*
 * Builds a key function that reads the order at an index but always returns null.
 */
package tj.teztar.partner.ui.home

import tj.teztar.partner.data.models.Order

private fun itemKeys(orders: List<Order>): (Int) -> Any? {
  return { index ->
    val order = orders[index]
    null
  }
}
