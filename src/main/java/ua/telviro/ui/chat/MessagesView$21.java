/*
 * Success listener that queues a call to the view's sendText once the request it guards succeeds,
 * so the text goes out only after that step completes.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

/** Success listener. */
class MessagesView$21 extends PromisedReply.SuccessListener<ServerMessage> {
    final MessagesView outer;

    public MessagesView$21(MessagesView view) {
        outer = view;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage unused) {
        outer.post(this::sendText);
        return null;
    }
    
    private void sendText() {
        outer.sendText();
    }
}
