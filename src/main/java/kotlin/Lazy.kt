package kotlin

public fun <T> a(
    mode: LazyThreadSafetyMode,
    initializer: () -> T,
): Lazy<T> {
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
}

/**
 * Shortcut for a with SYNCHRONIZED: the initializer runs at most once.
 */
public fun <T> b(initializer: () -> T): Lazy<T> {
    return SynchronizedLazyImpl(initializer)
}
