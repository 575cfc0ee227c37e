/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value on to it. Equality and
 * hash follow the wrapped function, so two wrappers around the same function instance compare
 * equal.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other != null &&
            other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}
