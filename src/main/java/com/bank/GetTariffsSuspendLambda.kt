/*
 * Collects tariffs for the new-account marker and publishes each response to tariffsResult.
 */
package com.bank

suspend fun MainScreenViewModel.getTariffs() {
    getTariffsUseCase(newAccountMarker).collect {
            response -> tariffsResult.value = response
    }
}
