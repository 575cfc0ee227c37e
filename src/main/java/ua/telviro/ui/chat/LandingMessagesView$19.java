/*
 * Success listener that turns the view's progress indicator off on the UI thread once the awaited
 * request succeeds.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

class LandingMessagesView$19 extends PromisedReply.SuccessListener<ServerMessage> {
    final LandingMessagesView owner;

    public LandingMessagesView$19(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
        owner.post(this::doHideProgressIndicator);
        return null;
    }

    void doHideProgressIndicator() {
        owner.setProgressIndicator(false);
    }
}
