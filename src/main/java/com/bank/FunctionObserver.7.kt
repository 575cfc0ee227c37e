/*
 * Wraps a Kotlin function as a LiveData Observer and passes each new value straight to it.
 */
package com.bank

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    private val function: Function1<T, Unit>,
) : Observer<T> {
    override fun onChanged(value: T) {
        this.function.invoke(value)
    }
}
