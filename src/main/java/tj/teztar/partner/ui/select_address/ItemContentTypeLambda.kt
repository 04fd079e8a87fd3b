package tj.teztar.partner.ui.select_address

internal class ItemContentTypeLambda(
    private val contentType: ItemKeyLambda,
    private val predictions: List<String>,
) : (Int) -> Any? {

    /**
     * An out-of-range index throws; the item is passed to contentType.
     */
    override fun invoke(index: Int): Any? {
        val item = predictions[index]
        return contentType(item)
    }
}
