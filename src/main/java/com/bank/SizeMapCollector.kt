/*
 * Converts each Compose Constraints into an ImageSize and emits it downstream, skipping zero
 * constraints. On each axis it uses the maximum in pixels when that axis is bounded, and Undefined
 * otherwise.
 */
package com.bank

import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector

class SizeMapCollector(
    private val downstream: FlowCollector<ImageSize>
) : FlowCollector<Constraints> {
    override suspend fun emit(constraints: Constraints) {
        val size = when {
            // Zero constraints give no size, so nothing is emitted for them.
            constraints.isZero -> null
            else -> ImageSize(
                width = when {
                    // Example: a bounded width up to 300 with an unbounded height gives width
                    // Pixels(300) and height Undefined.
                    constraints.hasBoundedWidth -> Dimension2.Pixels(constraints.maxWidth)
                    else -> Dimension2.Undefined
                },
                height = when {
                    constraints.hasBoundedHeight -> Dimension2.Pixels(constraints.maxHeight)
                    else -> Dimension2.Undefined
                }
            )
        }
        size?.let { downstream.emit(it) }
    }
}
