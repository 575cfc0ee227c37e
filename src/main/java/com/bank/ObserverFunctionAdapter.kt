/*
 * Adapts a one-argument function into a lifecycle Observer that forwards each value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as the same observer.
 */
package com.bank

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

class ObserverFunctionAdapter(@JvmField val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) {
			getFunctionDelegate() == other.getFunctionDelegate()
		} else {
			false
		}
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}
}
