/*
 * Hands body to PointerBase and keeps impl cast to Lambda. A non-Lambda impl throws
 * ClassCastException.
 */
package lambda.wrapper

import app.pointer.PointerBase
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class LambdaWrapper(
    body: Function1<*, *>, impl: Function3<*, *, *, *>
) : PointerBase(body), MapEventListener {
    val impl: Lambda<*> = impl as Lambda<*>
}
