/*
 * Pushes every design result from the subscription into designState, and copies the data into
 * design only for successful results.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector для подписки на обновления дизайна
 */
internal class DesignRoomCollector(
    private val viewModel: DesignViewModel
) : FlowCollector<Result<Design>> {

    override suspend fun emit(value: Result<Design>) {
        viewModel.designState.value = value
        if (value.status == Result.Status.SUCCESS) {
            // A successful result with null data leaves design unchanged.
            value.data?.let { viewModel.design.value = it }
        }
    }
}
