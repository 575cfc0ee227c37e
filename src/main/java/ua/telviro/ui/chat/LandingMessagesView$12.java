/*
 * Success listener for a subscribe request. On the UI thread it hides the progress view and then
 * lets the view react through topicSubscribed.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

import ua.telviro.ui.tools.UiUtils;

class LandingMessagesView$12 extends PromisedReply.SuccessListener<ServerMessage> {
    final LandingMessagesView owner;

    public LandingMessagesView$12(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
        owner.post(this::doHideProgressAndTopicSubscribed);
        return null;
    }

    private void doHideProgressAndTopicSubscribed() {
        UiUtils.hide(owner.mProgress);

        // This runs after the progress view is hidden, so topicSubscribed already sees it gone.
        owner.topicSubscribed();
    }
}
