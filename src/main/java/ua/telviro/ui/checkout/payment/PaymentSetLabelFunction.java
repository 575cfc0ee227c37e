/*
 * Adapts handlePaymentSet to a one-argument function by casting the argument to PaymentSet, so an
 * argument of any other type throws ClassCastException.
 */
package ua.telviro.ui.checkout.payment;

import kotlin.jvm.functions.Function1;

import ua.telviro.data.checkuot.PaymentSet;

public final /* synthetic */ class PaymentSetLabelFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return ComposableSingletons$CheckoutPaymentisListsViewKt$1.handlePaymentSet((PaymentSet) p1);
    }
}
