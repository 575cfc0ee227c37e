/*
 * Adapts a flow of Compose constraints into a flow of image sizes by collecting the upstream
 * through a SizeMapCollector that forwards converted values.
 */
package com.bank

import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class ConstraintsSizeFlow(
    private val upstream: Flow<Constraints>
) : Flow<ImageSize> {
    override suspend fun collect(collector: FlowCollector<ImageSize>) {
        upstream.collect(SizeMapCollector(collector))
    }
}
