/*
 * Function1 that passes its argument, together with three captured values, to one of two static
 * handlers chosen by kind.
 */
package com.bank;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.bank.domain.model.FreebankResult;

import kotlin.jvm.functions.Function1;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.ui.checkout.payment.CheckoutPaymentMainViewKt;
import ua.telviro.ui.freebank.FreeBankController;

public final class ResultHandler8 implements Function1 {
    /**
     * 0 selects the checkout payment restart handler, which takes the argument as a String; any
     * other value selects the onboarding result handler of the controller in owner, which takes it
     * as a result object.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    /**
     * owner, extra and payload are cast to different types in each branch, so they must match the
     * kind given to the constructor.
     */
    public final Object payload;

    public ResultHandler8(Object owner, int kind, Object extra, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CheckoutPaymentMainViewKt.restartBnplCoroutine((Scope) this.owner, (MutableState) this.extra, (CheckoutState) this.payload, (String) obj);
            default:
                return FreeBankController.onboardingResult((FreeBankController) this.owner, (Context) this.extra, (ValueHolder) this.payload, (FreebankResult) obj);
        }
    }
}
