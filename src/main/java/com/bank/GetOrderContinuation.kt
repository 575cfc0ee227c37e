/*
 * Streams the order card for orderId into orderCard, only when card is set.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun CardActivationViewModel.getOrderContinuation(orderId: String) {
    this.card?.let { card ->
        getOrderCardUseCase(orderId, card.id).collectLatest {
            orderCard.value = it
        }
    }
}
