/*
 * Material dialog single-button callback that forwards each click, with dialog and action
 * unchanged, to NewEmailView$resetObserver$1.onResetErrorClick.
 */
package com.bank;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.ui.auth.NewEmailView$resetObserver$1;

public final class DialogButtonListener implements MaterialDialog.SingleButtonCallback {
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        NewEmailView$resetObserver$1.onResetErrorClick(dialog, action);
    }
}
