/*
 * Declares a producer of an untyped value from a scope argument, to be called on the main thread.
 */
package com.bank

import androidx.annotation.MainThread

interface SizeProvider {

    @MainThread
    fun produceValue(scopeArg: CoroutineScopeArg): Any?
}
