/*
 * A shared flow with a writable current value and a caller-defined equality check.
 */
package com.bank

import kotlinx.coroutines.flow.SharedFlow

interface EquatableValue<T> : SharedFlow<T>, WritableState<T> {
    fun valuesEqual(first: T, second: T): Boolean

    override var value: T
}
