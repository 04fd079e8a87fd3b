/*
 * Runs an action after the upstream flow ends. On failure the action gets the exception, and the
 * exception is rethrown. On normal completion the action gets null and may emit through a
 * SafeCollector.
 */
package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

class CompletionFlow<out T>(
    val upstream: UpstreamFlow<T>,
    val action: suspend Collector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: Collector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The action sees the failure through a collector that must not emit
            kotlinx.coroutines.flow.e_2.a(ExceptionCollector(e), action, e)
            throw e
        }
        val coroutineContext = coroutineContext
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            action(safeCollector, null)
        } finally {
            // Releases the collector even when the action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
