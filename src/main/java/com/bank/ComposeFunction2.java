/*
 * A single Function2 that dispatches on type to one of two composable calls, passing the stored
 * first and second arguments, the changed flags, the incoming Composer and int. Type 0 calls
 * anonBnplSectionContentRecompose with first as an AnonBnplProfileScetion and second as a
 * Function0; any other type calls invokeBnplPaymentAmountHeader with both as Strings.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonBnplProfileScetion;
import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;
import ua.telviro.ui.profile.compose.views.BnplSectionKt;

public final class ComposeFunction2 implements Function2 {
    public final int changed;
    public final Object first;
    public final Object second;
    public final int type;

    public ComposeFunction2(int changed, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        // obj2 must be a non-null Integer, or num.intValue() below throws NullPointerException.
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                AnonBnplProfileScetion anonBnplProfileScetion = (AnonBnplProfileScetion) this.first;
                return BnplSectionKt.anonBnplSectionContentRecompose(anonBnplProfileScetion, (Function0) this.second, this.changed, composer, num.intValue());
            // Every type except 0 lands here, so 1 and 7 both reach the header call.
            default:
                return ChackoutPaymentViewsKt.invokeBnplPaymentAmountHeader((String) this.first, (String) this.second, this.changed, composer, num.intValue());
        }
    }
}
