/*
 * Success listener that sets the view's first-subscription flag once the awaited request succeeds.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

class LandingMessagesView$10 extends PromisedReply.SuccessListener<ServerMessage> {
    final LandingMessagesView owner;

    public LandingMessagesView$10(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
        owner.post(this::doMarkFirstSubscription);
        return null;
    }

    private void doMarkFirstSubscription() {
        // The flag is written inside the posted call, so it changes on the UI thread along with
        // the view's other state.
        owner.mIsFirstSubscription = true;
    }
}
