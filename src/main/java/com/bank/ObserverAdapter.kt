/*
 * Wraps a ResultHandler7 as a LiveData Observer that forwards each value to it. Equality and hash
 * follow the wrapped function, so two adapters around the same function compare equal.
 */
package com.bank

import androidx.lifecycle.Observer

class ObserverAdapter(private val function: ResultHandler7) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): FunctionDelegate<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
