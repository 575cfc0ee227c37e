/*
 * Success listener that, once the request it is attached to succeeds, queues a task setting the
 * view's mIsFirstSubscription flag to true.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

/** Success listener. */
class MessagesView$10 extends PromisedReply.SuccessListener<ServerMessage> {
    final MessagesView outer;

    public MessagesView$10(MessagesView view) {
        outer = view;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage unused) {
        outer.post(this::setFirstSubscription);
        // Returning null ends the chain without a follow-up promise.
        return null;
    }
    
    private void setFirstSubscription() {
        outer.mIsFirstSubscription = true;
    }
}
