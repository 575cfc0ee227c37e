/*
 * Declares a function object that answers false for any input.
 */
package com.bank

public object AlwaysFalseNullabilityFunction : Function1<Any, Boolean> {
    override fun invoke(p1: Any): Boolean = false
}
