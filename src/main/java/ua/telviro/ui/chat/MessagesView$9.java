/*
 * Tells the owning MessagesView that topic info was fetched once a server reply succeeds,
 * deferring the call through the view's post queue rather than making it in the callback.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

class MessagesView$9 extends PromisedReply.SuccessListener<ServerMessage> {

    public MessagesView$9(MessagesView messagesview) {
        super();
        messagesView = messagesview;
    }

    private void notifyGetTopicInfo()
    {
        messagesView.onGetTopicInfoSuccess();
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage servermessage)
    {
        messagesView.post(new Runnable() {

            public void run()
            {
                notifyGetTopicInfo();
            }

        });
        // Returns no follow-up promise, so nothing further is chained.
        return null;
    }

    final MessagesView messagesView;
}
