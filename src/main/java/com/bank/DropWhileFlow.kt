package com.bank

import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips values while [predicate] holds; once it fails, every value is passed on to [downstream].
 */
class DropWhileFlow<T>(
    val matched: BooleanHolder,
    val downstream: FlowCollector<in T>,
    val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (matched.enabled) {
            downstream.emit(value)
            return
        }
        if (predicate(value)) {
            return
        }
        // The flag is set before emitting and never reset, so later values skip the predicate.
        matched.enabled = true
        downstream.emit(value)
    }
}
