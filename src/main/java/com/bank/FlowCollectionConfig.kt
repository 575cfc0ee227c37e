/*
 * Groups the settings for collecting a flow: a parallelism count, an overflow policy named scope,
 * the flow and a context.
 */
package com.bank

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

internal class FlowCollectionConfig<T>(
    val parallelism: Int,
    val scope: BufferOverflow,
    val dataFlow: Flow<T>,
    val context: CoroutineContext,
)
