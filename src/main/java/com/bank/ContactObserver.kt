/*
 * Observer adapter that passes each new value straight to the wrapped ObserverFunction. Equality
 * and hash code follow that function, so two adapters around one function compare equal.
 */
package com.bank

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

class ContactObserver(@JvmField val function: ObserverFunction) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: FunctionDelegate<*>
        get() = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
