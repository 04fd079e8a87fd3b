/*
 * Passes each string to the input's onValueChange, and every variant takes this same path.
 */
package auth.login

import form.OrderInfoUi

internal class StringConsumer(val input: OrderInfoUi, val variant: Int) : Function1<String, Unit> {
  override fun invoke(it: String) {
    when (variant) {
      0 -> input.onValueChange(it)
      1 -> input.onValueChange(it)
      else -> input.onValueChange(it)
    }
  }
}
