/*
 * Final listener that queues a call disconnecting the view's chat, whether the request succeeded
 * or failed.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;

class MessagesView$13 extends PromisedReply.FinalListener {
    final MessagesView outer;

    public MessagesView$13(MessagesView view) {
        outer = view;
    }

    @Override
    public void onFinally() {
        outer.post(this::disconnectChat);
    }
    
    private void disconnectChat() {
        outer.mChat.disconnect();
    }
}
