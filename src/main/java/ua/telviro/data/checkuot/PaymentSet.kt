/*
 * Pairs a payment method with an optional card; @JvmOverloads gives Java callers a one-argument
 * constructor that leaves card null.
 */
package ua.telviro.data.checkuot

import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment

data class PaymentSet @JvmOverloads constructor(
        @JvmField val paymentMethod: Payment.PaymentMethod,
        @JvmField val card: Card? = null
)
