package com.bank

internal suspend fun confirmPaymentEmitter(client: UtilityPayViewModel) {
    // Suspends until the flow can take the Unit event.
    client.paymentConfirmed.emit(Unit)
}
