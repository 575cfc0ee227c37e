package com.bank

/**
 * Keeps the ErrorInfo-wrapped transport factory provider. The empty companion gives a place for
 * extension members.
 */
class TransportFactoryHolder(
    val transportFactoryProvider: ErrorInfo<TransportFactory>
) {
    companion object
}
