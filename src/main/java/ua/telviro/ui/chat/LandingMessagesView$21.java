/*
 * Success listener that calls the view's sendText on the UI thread only after the awaited request
 * succeeds, so sending waits for that request.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

class LandingMessagesView$21 extends PromisedReply.SuccessListener<ServerMessage> {
    final LandingMessagesView owner;

    public LandingMessagesView$21(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
        owner.post(this::doSendPendingText);
        return null;
    }

    private void doSendPendingText() {
        owner.sendText();
    }
}
