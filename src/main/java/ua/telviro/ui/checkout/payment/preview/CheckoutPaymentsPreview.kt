/*
 * Builds a CheckoutState filled with fixed preview data. It subclasses CheckoutState anonymously,
 * passes null for both constructor arguments, and overrides its lookups. The overrides return
 * hard-coded payment sets, two saved cards, quote and BNPL tab hints, and a four-row BNPL
 * schedule, and they build fresh objects on each call. The payment and card properties always read
 * back CASH and null, yet their setters still pass values to the parent. So
 * autoSelectDefaultPayment changes the parent's value but not what this object reports.
 */
@file:JvmName("CheckoutPaymentsPreviewProviderKt")

package ua.telviro.ui.checkout.payment.preview

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.checkout.BnplPaymentTabAction
import ua.telviro.data.rest.entities.api2.checkout.BnplPaymentTabButton
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint
import ua.telviro.data.rest.entities.api2.checkout.black_hint.QuoteHints2
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentHint
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfoItem

fun createCheckoutState(): CheckoutState {
    return object : CheckoutState(null, null) {

        override fun getLastSelectedCardOrCashPayment(): PaymentSet {
            // A CARD set built without a card, so the last choice names the card method but no
            // saved card.
            return PaymentSet(Payment.PaymentMethod.CARD)
        }

        /**
         * Two saved cards are listed so previews show both a regular card and a Nortazo card; both
         * are marked default, which lets the preview show how two defaults render.
         */
        override fun getAvailablePaymentWithCardAndBnplSets(): List<PaymentSet> {
            val card = Card()
            card.id = 123
            card.pan = "****1234"
            card.isDefault = true
            card.isNortazoCard = false
            val cardInfo = Card.Info()
            cardInfo.type = "Visa"
            card.info = cardInfo

            val card2 = Card()
            card2.id = 124
            card2.pan = "****1111"
            card2.isDefault = true
            // Only this card has isNortazoCard set, which is what separates it from the first
            // card.
            card2.isNortazoCard = true
            val cardInfo2 = Card.Info()
            cardInfo2.type = "Visa"
            card2.info = cardInfo2

            // Five sets in all: each card gets its own CARD set, placed ahead of cash, BNPL and
            // terminal, which carry no card.
            return listOf(
                PaymentSet(Payment.PaymentMethod.CARD, card),
                PaymentSet(Payment.PaymentMethod.CARD, card2),
                PaymentSet(Payment.PaymentMethod.CASH),
                PaymentSet(Payment.PaymentMethod.BNPL),
                PaymentSet(Payment.PaymentMethod.TERMINAL)
            )
        }

        override fun autoSelectDefaultPayment() {
            // This goes through the overriding setter to super.payment; the getter below keeps
            // returning CASH afterwards.
            payment = Payment.PaymentMethod.CARD
        }

        /**
         * Reads are fixed at CASH whatever was last assigned, while writes still reach the
         * parent's property.
         */
        override var payment: Payment.PaymentMethod
            get() = Payment.PaymentMethod.CASH
            set(value) {
                super.payment = value
            }

        /**
         * Same split as payment: reads are always null, while writes reach the parent.
         */
        override var card: Card?
            get() = null
            set(value) {
                super.card = value
            }

        override fun getQuoteHints2(): QuoteHints2 {
            // The third and fifth arguments carry the same text.
            val hint = CheckoutHint(
                "#FFFF00",
                "\uD83D\uDE9A",
                "Отримайте безкоштовну доставку та кешбек зараз",
                "#000000",
                "Отримайте безкоштовну доставку та кешбек зараз"
            )
            // The hint takes the middle slot, and the first and third slots stay null.
            return QuoteHints2(null, hint, null)
        }

        override fun getLastSelectedBnplPayment(): PaymentSet {
            // This returns NOT_SET rather than BNPL, so no earlier BNPL choice is reported.
            return PaymentSet(Payment.PaymentMethod.NOT_SET)
        }

        override val bnplPaymentInfo: BnplPaymentInfo
            get() {
            // The last item's date string holds two dates joined by a space, which gives one row
            // longer text than the rest.
            return BnplPaymentInfo(
                listOf(
                    BnplPaymentInfoItem("01.01.2023", 1, null, "1000"),
                    BnplPaymentInfoItem("02.01.2023", 2, null, "2000"),
                    BnplPaymentInfoItem("03.01.2023", 1, null, "1000"),
                    BnplPaymentInfoItem("04.01.2023 04.01.2023", 2, null, "2000")
                ),
                "BNPL Payment Info"
            )
        }

        override fun getBnplPaymentHint(): BnplPaymentHint? {
            // There is no BNPL hint here, while the tab hint below is present.
            return null
        }

        override fun bnplPaymentTabHint(): CheckoutHint? {
            return CheckoutHint(
                "#FFFFFF",
                null,
                "This is a hint for the BNPL payment tab",
                "#000000",
                "BNPL Payment Tab Hint"
            )
        }

        override fun bnplPaymentTabCanOrder(): Boolean {
            // With bnplPaymentTabShow also returning true, the BNPL tab is both shown and
            // orderable.
            return true
        }

        override fun bnplPaymentTabShow(): Boolean {
            return true
        }

        override fun bnplPaymentTabButton(): BnplPaymentTabButton? {
            // A GET_LIMIT action paired with its button label.
            return BnplPaymentTabButton(BnplPaymentTabAction.GET_LIMIT, "Get Limit")
        }
    }
}
