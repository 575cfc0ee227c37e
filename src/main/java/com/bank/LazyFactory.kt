/*
 * Maps each LazyThreadSafetyMode to a Lazy implementation; createDefault always uses
 * SynchronizedLazy, the same class that SYNCHRONIZED gets.
 */
package com.bank

object LazyFactory {

    fun <T> create(
        mode: LazyThreadSafetyMode,
        initializer: () -> T
    ): Lazy<T> = when (mode) {
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazy(initializer)
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        LazyThreadSafetyMode.NONE -> SafeLazy(initializer)
    }

    fun <T> createDefault(initializer: () -> T): Lazy<T> =
        SynchronizedLazy(initializer)
}
