/*
 * Holds the arguments of one CancelOrderScreen call and replays them with whatever Composer it is
 * invoked with, returning Unit.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.nortazo.hubapp.domain.model.CancelReason;
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderScreenKt;
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderViewModel;

public final class CancelOrderScreenComposable implements Function2 {
    public final String title;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final Function1 onReasonSelected;
    /**
     * Last argument of the call, passed through unchanged.
     */
    public final int flags;
    public final Function2 content;
    public final CancelOrderViewModel viewModel;
    /**
     * Changed mask from the captured call; its lowest bit is set before each replay.
     */
    public final int changedBits;

    /**
     * changedBits comes before flags, which is the reverse of the field order.
     */
    public CancelOrderScreenComposable(String title, Function0 onBack, Function0 onSubmit, Function1 onReasonSelected, Function2 content, CancelOrderViewModel viewModel, int changedBits, int flags) {
        this.title = title;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onReasonSelected = onReasonSelected;
        this.flags = flags;
        this.content = content;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    /**
     * Expects a Composer and a boxed Integer; the Integer is unboxed, so a null second argument
     * throws NullPointerException, and a first argument that is not a Composer throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List<CancelReason> list = CancelOrderScreenKt.getCancelReasons();
        // The stored mask is ORed with 1 before updateChangedFlags, so a stored 6 goes in as 7;
        // flags is passed last, untouched.
        CancelOrderScreenKt.CancelOrderScreen(this.title, this.onBack, this.onSubmit, this.onReasonSelected, this.content, this.viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
