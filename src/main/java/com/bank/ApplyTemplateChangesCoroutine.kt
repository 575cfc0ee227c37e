/*
 * Runs a template edit through the view model's templates use case and passes each result the flow
 * emits to a new ApplyTemplateResultHandler.
 */
package com.bank

import com.bank.domain.model.templates.Template
import kotlinx.coroutines.flow.collectLatest

class ApplyTemplateChangesCoroutine(
    private val viewModel: ReceiverViewModel,
    private val template: Template
) {
    suspend operator fun invoke() {
        viewModel.templatesUseCase.editTemplate(template).collectLatest { result ->
            ApplyTemplateResultHandler(viewModel)(result)
        }
    }
}
