/*
 * Packs several small one-argument functions into one Function1 class, with the behaviour fixed by
 * the kind passed at construction. invoke() walks a chain of inequality tests and returns from the
 * first branch whose kind matches. Each branch casts the argument to the type it expects, so a
 * value of the wrong type for the kind throws ClassCastException.
 */
package app.productcart

import com.bumptech.glide.RequestBuilder
import tj.teztar.partner.R
import kotlin.collections.c_2
import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence
import q5.s_2

class ValueSwitchFunctionLibrary(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kind selects the behaviour: 0 and 5 apply identical RequestBuilder setup, 1 iterates a
     * Sequence, 2 returns the value, 3 tests for null.
     */
    override fun invoke(value: Any?): Any? {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                // Any other kind, negative included, expects a
                                // CoroutineContext.Element and yields null unless it is s_2; other
                                // types throw ClassCastException.
                                val element = value as CoroutineContext.Element
                                return if (element is s_2) element else null
                            }
                            return (value as RequestBuilder<*>).placeholder(R.drawable.product_placeholder)
                                .error(R.drawable.product_error)
                        }
                        // Kind 4 hands the value and a null to c_2.O and returns that result
                        // unchanged.
                        return c_2.O(value, null)
                    }
                    return value == null
                }
                return value
            }
            return (value as Sequence<*>).iterator()
        }
        // Kind 0 ends here: Glide shows the placeholder drawable while the image loads and the
        // error drawable if the load fails. The same builder comes back, so the caller can keep
        // chaining options.
        return (value as RequestBuilder<*>).placeholder(R.drawable.product_placeholder)
            .error(R.drawable.product_error)
    }
}
