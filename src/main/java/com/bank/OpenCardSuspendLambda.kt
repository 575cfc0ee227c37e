/*
 * Requests opening an account with a fixed operation code and the given product and currency,
 * publishing each emitted state to openCardState.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

private suspend inline fun NewCurrencyAccountViewModel.openCard(productCode: String, currencyCode: String, needOpenDepAcc: Boolean) {
    openCardUseCase(
        "M_NEWACCOUNT",
        productCode,
        currencyCode,
        needOpenDepAcc
    ).collectLatest {
        openCardState.value = it
    }
}
