/*
 * Pushes each attached-cards result for token into attachedCards, suspending while it collects.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun AccountDetailsViewModel.getAttachedCards(token: String) {
        repository.getAttachedCard(token).collectLatest {
            attachedCards.value = it
        }
    }
