/*
 * Routes a dialog button click to one of two static handlers selected by the value given at
 * construction.
 */
package com.bank;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.ui.black.annual.BlackReturnDialog;
import ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment;

public final class DialogButtonClickListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Selects the handler, not a button position: 0 goes to BlackReturnDialog's negative action
     * and any other value to BnplDetailsFragment, both receiving the dialog and action unchanged.
     */
    public final int buttonIndex;

    public DialogButtonClickListener(int i) {
        this.buttonIndex = i;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        switch (this.buttonIndex) {
            case 0:
                BlackReturnDialog.Companion.onNegativeAction(materialDialog, dialogAction);
                return;
            default:
                BnplDetailsFragment.onDialogButtonClick(materialDialog, dialogAction);
                return;
        }
    }
}
