package app.productcart

import com.bumptech.glide.RequestBuilder
import kotlin.collections.c_2
import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence
import q5.s_2

class ValueSwitchFunctionLibrary(
    @JvmField val ID: Int
) : Function1<Any?, Any?> {
    /**
     * ID selects the behaviour: 0 and 5 apply identical RequestBuilder setup, 1 iterates a
     * Sequence, 2 returns the value, 3 tests for null.
     */
    override fun invoke(value: Any?): Any? {
        if (ID != 0) {
            if (ID != 1) {
                if (ID != 2) {
                    if (ID != 3) {
                        if (ID != 4) {
                            if (ID != 5) {
                                // Any other ID, negative included, expects a
                                // CoroutineContext.Element and yields null unless it is s_2; other
                                // types throw ClassCastException.
                                val element = value as CoroutineContext.Element
                                return if (element is s_2) element else null
                            }
                            return (value as RequestBuilder<*>).n(2131230905)
                                .error(2131230842)
                        }
                        return c_2.O(value, null)
                    }
                    return value == null
                }
                return value
            }
            return (value as Sequence<*>).iterator()
        }
        return (value as RequestBuilder<*>).n(2131230905)
            .error(2131230842)
    }
}
