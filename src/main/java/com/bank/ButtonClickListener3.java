/*
 * MaterialDialog button callback that dispatches on lambdaId. Value 0 forwards the click to
 * BaseLocationFragment and any other value goes to PaymentView, with target cast to the matching
 * type.
 */
package com.bank;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.ui.address.BaseLocationFragment;
import ua.telviro.ui.payment.PaymentView;

public final class ButtonClickListener3 implements MaterialDialog.SingleButtonCallback {
    /**
     * Set at construction and never changed. It must agree with the runtime type of target, or the
     * cast in onClick throws ClassCastException.
     */
    public final int lambdaId;
    public final Object target;

    public ButtonClickListener3(Object target, int i) {
        this.lambdaId = i;
        this.target = target;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        switch (this.lambdaId) {
            case 0:
                BaseLocationFragment.onDialogAction((BaseLocationFragment) this.target, materialDialog, dialogAction);
                break;
            default:
                PaymentView.onPaymentErrorDismissed((PaymentView) this.target, materialDialog, dialogAction);
                break;
        }
    }
}
