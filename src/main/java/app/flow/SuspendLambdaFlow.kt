/*
 * Holds a function cast to SuspendLambda; any other function throws.
 */
package app.flow

import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendLambdaFlow<T>(function: Function2<*, *, *>) : kotlinx.coroutines.flow.a_2<T>() {
    val lambda: SuspendLambda = function as SuspendLambda
}
