/*
 * Final listener that queues a call to the view's setupTopic once the request settles, whether it
 * succeeded or failed.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;

class MessagesView$5 extends PromisedReply.FinalListener {
    final MessagesView outer;

    public MessagesView$5(MessagesView view) {
        outer = view;
    }

    @Override
    public void onFinally() {
        outer.post(this::setupTopic);
    }
    
    private void setupTopic() {
        outer.setupTopic();
    }
}
