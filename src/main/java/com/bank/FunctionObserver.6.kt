/*
 * Adapts a lambda to a LiveData Observer that passes each value to it, and compares and hashes
 * wrappers by that lambda, so two wrappers of one function count as equal.
 */
package com.bank

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) {
        return false
    }
    return this.getFunctionDelegate() == other.getFunctionDelegate()
}

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
