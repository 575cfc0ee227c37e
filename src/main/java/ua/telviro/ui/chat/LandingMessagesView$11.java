/*
 * Failure listener for a subscribe request. On the UI thread it hides the progress view and passes
 * the exception to the view's onSubscribeError.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

import ua.telviro.ui.tools.UiUtils;

class LandingMessagesView$11 extends PromisedReply.FailureListener<ServerMessage> {
    final LandingMessagesView owner;

    public LandingMessagesView$11(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public PromisedReply<ServerMessage> onFailure(final Exception err) {
        // The lambda captures err because the posted call runs after onFailure has returned.
        owner.post(()->doHideProgressAndReportError(err));
        return null;
    }

    private void doHideProgressAndReportError(Exception err) {
        UiUtils.hide(owner.mProgress);

        owner.onSubscribeError(err);
    }
}
