/*
 * Suspends while emitting one Unit into the view model's paymentConfirmed flow.
 */
package com.bank

internal suspend fun confirmPaymentEmitter(client: UtilitiesPayViewModel) {
    client.paymentConfirmed.emit(Unit)
}
