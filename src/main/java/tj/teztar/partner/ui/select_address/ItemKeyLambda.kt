/*
 * A function object that maps every item to null.
 */
package tj.teztar.partner.ui.select_address

internal object ItemKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
