/*
 * Wraps an upstream flow and drops each value that areEquivalent judges equal to the last value
 * passed on.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
	val upstream: Flow2<T>,
	val areEquivalent: (Any?, Any?) -> Boolean
) : Flow2<T> {
	override suspend fun collect(collector: FlowCollector<T>) {
		// Skips values equivalent to the last emitted one
		var previous: Any? = CoroutineLauncher2.NULL_MARKER
		upstream.collect { value ->
			val prev = previous
			// The first value always passes because previous still holds the marker; with equality
			// as the test, 1,1,2,1 emits 1,2,1.
			if (prev !== CoroutineLauncher2.NULL_MARKER && areEquivalent(prev, value)) {
				return@collect
			}
			previous = value
			collector.emit(value)
		}
	}
}
