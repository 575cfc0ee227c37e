/*
 * Dialog button callback that forwards a click to one of two handlers chosen by type. It passes
 * the stored target and argument along with the dialog and the pressed action.
 */
package com.bank;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.ui.auth.NewRegEmailView;
import ua.telviro.ui.chat.transfer.SupplierTransferFragment;

public final class DialogClickHandler implements MaterialDialog.SingleButtonCallback {
    public final int type;
    public final Object target;
    public final Object argument;

    public DialogClickHandler(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Type 0 casts target to NewRegEmailView and argument to ProfileInfo. Any other type casts
        // them to SupplierTransferFragment and String, so a mismatched pairing fails with a
        // ClassCastException only when the button is clicked.
        switch (this.type) {
            case 0:
                NewRegEmailView.confirmSignIn((NewRegEmailView) this.target, (ProfileInfo) this.argument, materialDialog, dialogAction);
                return;
            default:
                SupplierTransferFragment.onTransferConfirmed((SupplierTransferFragment) this.target, (String) this.argument, materialDialog, dialogAction);
                return;
        }
    }
}
