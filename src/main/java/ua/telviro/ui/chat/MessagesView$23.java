package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;

/** Final listener. */
class MessagesView$23 extends PromisedReply.FinalListener {
    final MessagesView outer;

    public MessagesView$23(MessagesView view) {
        outer = view;
    }

    /**
     * Runs after the attach request, whatever its outcome.
     */
    @Override
    public void onFinally() {
        if (!outer.mTopic.isAttached()) {
            // Close the chat when the topic failed to attach.
            outer.post(outer::removeFragment);
        }
    }
}
