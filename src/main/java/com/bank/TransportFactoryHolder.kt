/*
 * Carries a Provider of TransportFactory, with an empty companion object.
 */
package com.bank

import com.google.firebase.inject.Provider
import com.google.android.datatransport.TransportFactory

class TransportFactoryHolder(
    val transportFactoryProvider: Provider<TransportFactory>
) {
    companion object
}
