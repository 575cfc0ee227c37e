/*
 * Second step of accepting a peer-to-peer invitation: after the first setMeta succeeds, it returns
 * a new setMeta request carrying the topic name and the given mode. Returning that promise chains
 * it, so listeners attached later wait for both requests.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.MetaSetSub;
import co.tinode.tinodesdk.model.MsgSetMeta;
import co.tinode.tinodesdk.model.ServerMessage;

class MessagesView$22$1 extends PromisedReply.SuccessListener<ServerMessage> {
    final MessagesView$22 parentListener;
    /**
     * The given access string copied when the accept button was handled.
     */
    final String mode;

    public MessagesView$22$1(MessagesView$22 listener, String mode) {
        parentListener = listener;
        this.mode = mode;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
        return parentListener.outer.mTopic.setMeta(
                new MsgSetMeta<>(new MetaSetSub(parentListener.outer.mTopic.getName(), mode)));
    }
    
}
