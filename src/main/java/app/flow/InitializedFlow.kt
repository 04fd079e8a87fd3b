package app.flow

import kotlin.jvm.internal.Ref

class InitializedFlow<out T>(val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: Collector<T>) {
        // Starts out holding the NULL marker, meaning nothing has been seen yet
        val previous = Ref.ObjectRef<Any?>()
        previous.element = u5.b_2.b
        // Each collection gets its own previous holder, so collectors never share state.
        upstream.collect(
            kotlinx.coroutines.flow.c_2(this, previous, collector)
        )
    }

}
