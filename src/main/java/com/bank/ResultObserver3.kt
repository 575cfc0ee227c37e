/*
 * Wraps a CallbackRouter as a LiveData Observer that passes each value to it. equals and hashCode
 * follow the wrapped delegate, so two wrappers around the same router compare equal. This lets an
 * observer added through one wrapper be matched through another.
 */
package com.bank

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

class ResultObserver3<T>(private val function: CallbackRouter) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
