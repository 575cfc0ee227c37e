/*
 * Casts the first two combined values to their types, transforms them and emits the result
 * downstream.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T1, T2, R> FlowCollector<R>.zip(
    values: Array<@JvmSuppressWildcards kotlin.Any?>,
    transform: suspend (T1, T2) -> R
) {
    val a = (values[0]) as T1
    val b = (values[1]) as T2
    emit(transform.invoke(a, b))
}
