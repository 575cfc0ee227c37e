/*
 * Collects info details for id and writes each emitted result into infoState.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun CashBackViewModel.getInfoDetailsCoroutine(id: String) {
        useCase.getInfoDetails(id).collectLatest { result -> infoState.value = result}
}
