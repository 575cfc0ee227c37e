/*
 * Switches the checkout's payment method when the payment pager's page changes. The first emission
 * is ignored, page 0 restores the last card or cash choice, and any other page restores the last
 * BNPL choice. The initialized flag lives in state owned by the caller, so it outlasts this
 * collector.
 */
package ua.telviro.ui.checkout.payment

import kotlinx.coroutines.flow.FlowCollector
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import androidx.compose.runtime.MutableState

internal class PaymentMethodPageCollector(
    private val checkoutState: CheckoutState,
    private val isInitializedState: MutableState<Boolean>,
) : FlowCollector<Int> {
    /**
     * Example: if pages 0, 1, 0 are emitted, the first 0 is ignored, 1 selects BNPL, and the
     * second 0 restores card or cash.
     */
    override suspend fun emit(value: Int) {
        // The first emitted page only marks the collector as initialized
        if (isInitializedState.value) {
            // Page 0 holds the card and cash payment methods
            if (value == 0) {
                // If no card or cash choice was saved, nothing changes and checkout does not
                // proceed.
                checkoutState.lastSelectedCardOrCashPayment?.let {
                    checkoutState.card = it.card
                    checkoutState.setPaymentSilently(it.paymentMethod)
                    checkoutState.checkoutProceedData()
                }
            } else {
                MKAnalytics.get().pushEvent(EventType.BNPL_INSTALLMENTS_OPTION_SELECT)
                checkoutState.card = checkoutState.lastSelectedBnplPayment.card
                checkoutState.setPaymentSilently(checkoutState.lastSelectedBnplPayment.paymentMethod)
                checkoutState.checkoutProceedData()
            }
        } else {
            isInitializedState.value = true
        }
    }
}
