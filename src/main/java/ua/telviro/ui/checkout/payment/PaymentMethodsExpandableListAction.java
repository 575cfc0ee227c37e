/*
 * Turns a click on one payment set in the expandable list into a no-argument callback. The
 * constructor captures the selection callback, the set, its expanded flag, the checkout state and
 * the shared expanded-index state. invoke passes all five to onPaymentSetClick and returns
 * whatever that call returns.
 */
package ua.telviro.ui.checkout.payment;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.checkuot.PaymentSet;

public final /* synthetic */ class PaymentMethodsExpandableListAction implements Function0 {
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ PaymentSet paymentSet;
    public final /* synthetic */ boolean expanded;
    public final /* synthetic */ CheckoutState checkoutState;
    /**
     * Held by reference, so any write made to it through onPaymentSetClick changes the same state
     * object that was passed in.
     */
    public final /* synthetic */ MutableIntState expandedIndex;

    public /* synthetic */ PaymentMethodsExpandableListAction(Function1 function, PaymentSet paymentSet, boolean expanded, CheckoutState checkoutState, MutableIntState mutableIntState) {
        this.onSelect = function;
        this.paymentSet = paymentSet;
        this.expanded = expanded;
        this.checkoutState = checkoutState;
        this.expandedIndex = mutableIntState;
    }

    @Override
    public final Object invoke() {
        PaymentSet paymentSet = this.paymentSet;
        boolean expanded = this.expanded;
        return CheckoutPaymentisListsViewKt$PaymentMethodsExpandableList$2$2.onPaymentSetClick(onSelect, paymentSet, expanded, checkoutState, expandedIndex);
    }
}
