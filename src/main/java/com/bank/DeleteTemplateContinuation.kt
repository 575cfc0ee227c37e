/*
 * Collects the delete-template flow and maps each result status onto the view model's loading,
 * submitted and error values.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun collectDeleteTemplate(
    viewModel: TemplatesViewModel,
    templateId: String
) {
    val flow = viewModel.templatesUseCase.deleteTemplate(templateId)

    // collectLatest cancels the block for an older value when a newer one arrives. A SUCCESS value
    // sets only submitted and leaves loading unchanged.
    flow.collectLatest { value ->
        if (value.status == Result.Status.LOADING) {
            val data = value.data
            viewModel.loading.value = true
        }
        if (value.status == Result.Status.SUCCESS) {
            val data = value.data!!
            viewModel.submitted.value = Unit
        }
        if (value.status == Result.Status.ERROR) {
            val error = value.error!!
            viewModel.loading.value = false
            viewModel.error.value = error
        }
    }
}
