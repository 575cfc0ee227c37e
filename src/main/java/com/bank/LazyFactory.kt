package com.bank

object LazyFactory {

    fun <T> create(
        mode: LazyMode,
        initializer: () -> T
    ): LazyViewModel<T> = when (mode) {
        // Other modes use a different implementation; only the mode picks which one is used.
        LazyMode.PUBLICATION -> SafePublicationLazy(initializer)
        LazyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        LazyMode.NONE -> SafeLazy(initializer)
    }

    /**
     * The default is the synchronized variant.
     */
    fun <T> createDefault(initializer: () -> T): LazyViewModel<T> =
        SynchronizedLazy(initializer)
}
