/*
 * Streams each result of the document-acceptance use case into the view model's auth screen state;
 * collectLatest drops stale work.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun acceptPdfUdbo(viewModel: AuthViewModel) {
    viewModel.selectAuthDocUseCase.acceptPdfUdbo().collectLatest { value ->
        viewModel.authScreenResult.value = value
    }
}
