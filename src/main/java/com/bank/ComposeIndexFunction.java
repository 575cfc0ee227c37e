/*
 * Adapts a Compose (Composer, Integer) callback to one of two preview functions chosen by id,
 * passing the stored flags and the unboxed changed value.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;
import ua.telviro.ui.profile.compose.views.AnonBnplSectionKt;

public final class ComposeIndexFunction implements Function2 {
    public final int id;
    public final int flags;

    public ComposeIndexFunction(int flags, int id) {
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int id = this.id;
        int flags = this.flags;
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) obj).intValue();
        // id 0 selects recomposePreview; every other id, negatives included, selects
        // openMyBnplViewPreview.
        switch (id) {
            case 0:
                return AnonBnplSectionKt.recomposePreview(flags, composer2, changed);
            default:
                return ChackoutPaymentViewsKt.openMyBnplViewPreview(flags, composer2, changed);
        }
    }
}
