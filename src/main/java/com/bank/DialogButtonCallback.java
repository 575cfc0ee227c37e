/*
 * Routes a MaterialDialog button click to one of three static handlers. A type code fixed at
 * construction chooses the handler, and the stored target is cast to the type that handler needs.
 */
package com.bank;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;

import ua.telviro.ui.chat.LandingMessagesView;
import ua.telviro.ui.orders.details.compose.MainOrderViewKt;
import ua.telviro.ui.srories.fragments.UploadStoryFragment;

public final class DialogButtonCallback implements MaterialDialog.SingleButtonCallback {
    public final int type;
    public final Object target;

    /**
     * Parameters come target first, then type.
     */
    public DialogButtonCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Code 0 goes to LandingMessagesView and 1 to a Function0 action. Any other value,
        // including negatives, goes to UploadStoryFragment. A target of the wrong type for its
        // code fails with ClassCastException only when a button is clicked.
        switch (this.type) {
            case 0:
                LandingMessagesView.handleDialogAction((LandingMessagesView)this.target, materialDialog, dialogAction);
                return;
            case 1:
                MainOrderViewKt.runDialogCallback((Function0) target, materialDialog, dialogAction);
                return;
            default:
                UploadStoryFragment.onErrorDialogAction((UploadStoryFragment)this.target, materialDialog, dialogAction);
                return;
        }
    }
}
