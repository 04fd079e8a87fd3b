package app.productcart

import com.bumptech.glide.RequestBuilder

class ValueSwitchFunction(
    @JvmField val ID: Int
) : Function1<Any?, Any?> {
    /**
     * IDs 0 and 5 apply identical RequestBuilder setup: the product image placeholder and error
     * image. The other IDs of the merged class are library code (ValueSwitchFunctionLibrary).
     */
    override fun invoke(value: Any?): Any? {
        return (value as RequestBuilder<*>).placeholder(2131230905)
            .error(2131230842)
    }
}
