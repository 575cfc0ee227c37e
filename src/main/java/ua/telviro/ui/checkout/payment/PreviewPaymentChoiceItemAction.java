/*
 * Wraps the preview's onClick as a no-argument callback that returns whatever onClick returns.
 */
package ua.telviro.ui.checkout.payment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PreviewPaymentChoiceItemAction implements Function0 {
    @Override
    public final Object invoke() {
        return CheckoutPaymentisListsViewKt$PreviewPaymentChoiceItem$1.onClick();
    }
}
