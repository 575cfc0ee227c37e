/*
 * Feeds the single preview CheckoutState from createCheckoutState to Compose previews as a
 * one-element parameter sequence.
 */
package ua.telviro.ui.checkout.payment.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ua.telviro.data.checkuot.CheckoutState

class CheckoutPaymentsPreviewProvider : PreviewParameterProvider<CheckoutState> {
    override val values: Sequence<CheckoutState> = sequenceOf(createCheckoutState())
}
