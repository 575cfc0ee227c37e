/*
 * Success listener that queues a task turning off the view's progress indicator once the request
 * it is attached to succeeds, returning null so no promise follows.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

/** Success listener. */
class MessagesView$19 extends PromisedReply.SuccessListener<ServerMessage> {
    final MessagesView outer;

    public MessagesView$19(MessagesView view) {
        outer = view;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage unused) {
        outer.post(this::hideProgressIndicator);
        return null;
    }
    
    private void hideProgressIndicator() {
        outer.setProgressIndicator(false);
    }
}
