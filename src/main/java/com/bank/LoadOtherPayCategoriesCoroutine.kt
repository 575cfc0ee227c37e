package com.bank

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the other-pay categories flow and hands every result
 * to [OtherPayCategoriesCollector].
 */
class LoadOtherPayCategoriesCoroutine(
    val viewModel: UtilitiesViewModel,
) {
    /**
     * Collects the categories flow and posts the result
     * to [UtilitiesViewModel.categories] via [OtherPayCategoriesCollector].
     */
    suspend fun run() {
        // collectLatest drops handling of an older result if a newer one arrives first.
        viewModel.utilitiesUseCase.getOtherPayCategories().collectLatest { result ->
            OtherPayCategoriesCollector(viewModel).emit(result)
        }
    }
}
