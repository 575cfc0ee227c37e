/*
 * Shared checkout state the payment adapters read and write: chosen method and card, the options
 * to list, and BNPL part info.
 */
package ua.telviro.ui.payment.select

import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo

interface PaymentProviderInterface {
    var payment: Payment.PaymentMethod
    var card: Card?
    val bnplPaymentInfo: BnplPaymentInfo?
    val availablePaymentSets: List<PaymentSet>
}
