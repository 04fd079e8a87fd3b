/*
 * Key function that returns null for any index it is given.
 */
package tj.teztar.partner.ui.home

private val nullItemKey: (Int) -> Any? = { null }
