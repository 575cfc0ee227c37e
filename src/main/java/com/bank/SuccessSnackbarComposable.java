/*
 * Calls the success snackbar content again with the title, message, action, modifier and defaults
 * captured at construction. It takes the two-argument form Compose calls with a Composer and
 * changed flags, and always returns Unit.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.nortazo.hubapp.presentation.components.SuccessSnackbarKt;

public final class SuccessSnackbarComposable implements Function2 {
    public final int changedFlags;
    public final int defaults;
    public final String message;
    public final Function0<Unit> onAction;
    public final String title;
    public final Modifier modifier;

    public SuccessSnackbarComposable(String title, String message, Function0<Unit> onAction, Modifier modifier, int changedFlags, int defaults) {
        this.title = title;
        this.message = message;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The incoming changed value is unboxed but not used. Instead, the stored flags get bit 0
        // set and pass through updateChangedFlags, while defaults are passed on unchanged.
        SuccessSnackbarKt.SuccessSnackbarContent(this.title, this.message, this.onAction, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
