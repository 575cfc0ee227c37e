package com.bank

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun collectNbuLimits(
    viewModel: NBULimitsViewModel,
    id: String
) {
    val flow = viewModel.limitsUseCase.invoke(id)

    // Each emission replaces the state outright; nothing is merged.
    flow.collectLatest { value ->
        viewModel.limitsState.value = value
    }
}
