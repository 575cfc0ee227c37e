/*
 * Loads utility regions and maps each result status onto the view model's loading, regions and
 * error state.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.collect

suspend fun fetchRegions(viewModel: UtilitiesCategoriesViewModel) {
    viewModel.utilitiesUseCase.getUtilityRegions().collect {
        if (it.status == Result.Status.LOADING) {
            viewModel.loadingState.value = true
        }
        if (it.status == Result.Status.SUCCESS) {
            val data = it.data!!
            viewModel.regionsState.value = data
        }
        if (it.status == Result.Status.ERROR) {
            // The error branch clears the loading flag before publishing the message.
            val message = it.error!!
            viewModel.loadingState.value = false
            viewModel.errorState.value = message
        }
    }
}
