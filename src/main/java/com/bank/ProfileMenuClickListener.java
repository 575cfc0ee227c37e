/*
 * Material dialog single-button callback that forwards each click, with dialog and action
 * unchanged, to ProfileMenuListView.Companion.onDeleteProfileCancel.
 */
package com.bank;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.ui.profile.ProfileMenuListView;

public final class ProfileMenuClickListener implements MaterialDialog.SingleButtonCallback {
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        ProfileMenuListView.Companion.onDeleteProfileCancel(dialog, action);
    }
}
