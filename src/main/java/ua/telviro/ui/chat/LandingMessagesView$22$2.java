/*
 * Last step after an invitation action succeeds. Block and Ignore leave the screen through the
 * activity's back handling, and any other button refreshes the form. Both outcomes are posted, so
 * they run on the UI thread.
 */
package ua.telviro.ui.chat;

import android.view.View;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;

class LandingMessagesView$22$2 extends PromisedReply.SuccessListener<ServerMessage> {
    final LandingMessagesView$22 clickListener;
    final View view;

    public LandingMessagesView$22$2(LandingMessagesView$22 clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
        // view is the button captured in onClick, so its id picks the follow-up. Accept, the only
        // other button that starts a request, takes the default branch.
        switch (view.getId()) {
            case R.id.buttonBlock:
            case R.id.buttonIgnore:
                // The topic was blocked or deleted: go back.
                clickListener.owner.post(this::doGoBackAfterAction);
                break;
            default:
                // Other actions: refresh the form values.
                clickListener.owner.post(this::doRefreshFormValues);
        }

        return null;
    }

    private void doRefreshFormValues() {
        clickListener.owner.updateFormValues();
    }

    private void doGoBackAfterAction() {
        // BaseActivity.get resolves the activity from the view's context, and onBackPressed then
        // leaves the chat as a Back press would.
        BaseActivity.get(clickListener.owner.getContext()).onBackPressed();
    }
}
