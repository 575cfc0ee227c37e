/*
 * Forwards every button click of a MaterialDialog, with its action, to
 * BaseLocationFragment.Companion.dismissDialog, and keeps no state.
 */
package com.bank;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.ui.address.BaseLocationFragment;

public final class LocationDialogCallback implements MaterialDialog.SingleButtonCallback {

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        BaseLocationFragment.Companion.dismissDialog(dialog, dialogAction);
    }
}
