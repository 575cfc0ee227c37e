/*
 * Emits the mapped value of one input, suspending until mapping completes.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T, R> FlowCollector<R>.mapLatestEmit( value: T, mapping: suspend (value: T) -> R ) = emit(mapping(value))
