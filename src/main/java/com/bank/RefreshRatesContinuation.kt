/*
 * Collects the "allRates" flow, publishing each emitted value into mutableRates.
 */
package com.bank

internal suspend fun SelectCurrencyForExchangeViewModel.refreshRatesContinuation() {
    ratesUseCase.invoke("allRates").collect {
        mutableRates.value = it
    }
}
