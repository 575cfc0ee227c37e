/*
 * Shows the payment methods expandable list for the non-BNPL case, passing a no-op lambda.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.runtime.Composable

internal object CheckoutPaymentisListsViewContent{
    @Composable
    operator fun invoke() {
        PaymentMethodsExpandableList(
            isBnpl = false,
            { }
        )
    }
}
