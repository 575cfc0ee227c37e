package com.bank

import kotlinx.coroutines.flow.collectLatest

class UtilitiesPayInitCoroutine(private val viewModel: UtilitiesPayViewModel) {
    suspend fun run(){
        // Keeps collecting until the calling coroutine is cancelled, so run() does not return on
        // its own.
        viewModel.getCardsAndAccountsUseCase.getMainScreenP2PItem().collectLatest {
            // Emitted items are collected but not processed
        }
    }
}
