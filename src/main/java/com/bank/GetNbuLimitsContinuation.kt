/*
 * Invokes the limits use case for the given id and copies every emitted value unchanged into
 * limitsResult.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun collectNbuLimits(
    viewModel: NbuLimitsViewModel,
    id: String
) {
    val flow = viewModel.limitUseCase.invoke(id)

    flow.collectLatest { value ->
        viewModel.limitsResult.value = value
    }
}
