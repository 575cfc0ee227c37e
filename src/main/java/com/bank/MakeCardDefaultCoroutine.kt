/*
 * Collects the repository's token reference results into resultState; a missing card passes a null
 * id.
 */
package com.bank

import kotlinx.coroutines.flow.collect

suspend fun GpayViewModel.makeCardDefault(cardToken: String) {
    repository.getTokenRef(card?.id, cardToken).collect {
        resultState.value = it
    }
}
