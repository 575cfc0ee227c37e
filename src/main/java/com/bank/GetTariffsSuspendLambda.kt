package com.bank

/**
 * Each emitted response overwrites tariffsResult, so observers see only the latest.
 */
suspend fun CardsViewModel.getTariffs() {
    getTariffsUseCase(newAccountMarker).collect {
            response -> tariffsResult.value = response
    }
}
