/*
 * Lifecycle observer adding optional main-thread start, complete and cancel hooks that default to
 * doing nothing.
 */
package com.bank

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver

interface MainThreadCallbacks : DefaultLifecycleObserver {
    @MainThread
    fun start() {}

    @MainThread
    fun complete() {}

    @MainThread
    fun cancel() {}
}
