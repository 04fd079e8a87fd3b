package app.ui.navigation

import tj.teztar.partner.data.models.Order

/**
 * Forwards its argument to [callback]: an [Order] for kind 0, a [String] otherwise.
 */
class ForwardingCallback(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    /**
     * A wrong argument type throws ClassCastException at the cast, before callback is invoked.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> callback.invoke(p1 as Order)
            else -> callback.invoke(p1 as String)
        }
    }
}
