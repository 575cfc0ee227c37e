/*
 * Adapts a plain (Any?) -> Unit function to a LiveData Observer. Equality and hash code come from
 * the wrapped function, so two wrappers around equal functions count as the same observer.
 */
package com.bank

import androidx.lifecycle.Observer

class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
