package app.productcart

import com.bumptech.glide.RequestBuilder
import tj.teztar.partner.R

class ValueSwitchFunction(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 5 apply identical RequestBuilder setup: the product image placeholder and error
     * image. The other kinds of the merged class are library code (ValueSwitchFunctionLibrary).
     */
    override fun invoke(value: Any?): Any? {
        return (value as RequestBuilder<*>).placeholder(R.drawable.product_placeholder)
            .error(R.drawable.product_error)
    }
}
