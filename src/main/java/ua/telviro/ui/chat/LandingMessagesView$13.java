/*
 * Final listener that disconnects the chat on the UI thread once its promise settles, whether the
 * request succeeded or failed.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;

class LandingMessagesView$13 extends PromisedReply.FinalListener {
    final LandingMessagesView owner;

    public LandingMessagesView$13(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public void onFinally() {
        owner.post(this::doDisconnectChat);
    }

    private void doDisconnectChat() {
        owner.mChat.disconnect();
    }
}
