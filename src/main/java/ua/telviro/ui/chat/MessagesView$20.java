/*
 * Failure listener whose queued task turns off the progress indicator and sets
 * mDelayedUpdateMessagesHandler to null, so a failed request leaves neither the spinner nor that
 * handler in place.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

/** Failure listener. */
class MessagesView$20 extends PromisedReply.FailureListener<ServerMessage> {
    final MessagesView outer;

    public MessagesView$20(MessagesView view) {
        outer = view;
    }

    @Override
    public PromisedReply<ServerMessage> onFailure(Exception err) {
        outer.post(this::stopProgressAndClearHandler);
        return null;
    }
    
    private void stopProgressAndClearHandler() {
        outer.setProgressIndicator(false);
        // Reset handler.
        outer.mDelayedUpdateMessagesHandler = null;
    }
}
