package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun SendStatementViewModel.getStatementPdfUrl(
    cardId: String,
    city: String,
    serviceId: String
) {
    // collectLatest cancels handling of an older result when a newer one arrives; only the latest
    // reaches pdfUrlState.
    statementPdfUrlUseCase(cardId, city, serviceId).collectLatest { result ->
        pdfUrlState.value = result
    }
}
