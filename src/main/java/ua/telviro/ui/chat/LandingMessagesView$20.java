/*
 * Failure listener that, in a single posted call on the UI thread, turns the progress indicator
 * off and clears the view's delayed-update handler.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

class LandingMessagesView$20 extends PromisedReply.FailureListener<ServerMessage> {
    final LandingMessagesView owner;

    public LandingMessagesView$20(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public PromisedReply<ServerMessage> onFailure(Exception err) {
        owner.post(this::doResetProgressAndDelayedHandler);
        return null;
    }

    void doResetProgressAndDelayedHandler() {
        owner.setProgressIndicator(false);
        // Both resets share one posted call, so no queued UI work sees one of them without the
        // other.
        owner.mDelayedUpdateMessagesHandler = null;
    }
}
