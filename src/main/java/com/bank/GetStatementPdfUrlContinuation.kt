package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun FileDownloadViewModel.getStatementPdfUrl(
    accountNum: String,
    beginDate: String,
    endDate: String
) {
    // collectLatest cancels handling of an older result when a newer one arrives; only the latest
    // reaches _statement.
    getStatementPdfUseCase.invoke(accountNum, beginDate, endDate).collectLatest { result ->
        _statement.value = result
    }
}
