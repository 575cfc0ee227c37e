/*
 * Suspends until the template flow completes, copying each emitted template into templateState.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun RePayAction(viewModel: TransactionViewModel, onClickEvent: Int) {
    viewModel.templatesUseCase.getTemplateByPaymentRepeat(onClickEvent).collectLatest {
        viewModel.templateState.value = it
    }
}
