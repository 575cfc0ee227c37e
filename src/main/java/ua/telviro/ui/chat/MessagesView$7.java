/*
 * Clears the owning MessagesView's attached me topic once a server reply succeeds, deferring the
 * change through the view's post queue instead of doing it inside the reply callback.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

class MessagesView$7 extends PromisedReply.SuccessListener<ServerMessage> {
    final MessagesView messagesView;

    public MessagesView$7(MessagesView messagesview) {
        super();
        messagesView = messagesview;
    }

    private void resetAttachedMeTopic() {
        messagesView.mAttachedMeTopic = null;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage servermessage)
    {
        messagesView.post(new Runnable() {

            public void run()
            {
                resetAttachedMeTopic();
            }

        });
        // Returns no follow-up promise, so nothing further is chained after this step.
        return null;
    }
}
