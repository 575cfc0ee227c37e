/*
 * Second step when accepting a P2P invitation. After the user's own access mode is set, it sends a
 * subscription update carrying the same mode, addressed by the topic's name.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.MetaSetSub;
import co.tinode.tinodesdk.model.MsgSetMeta;
import co.tinode.tinodesdk.model.ServerMessage;

class LandingMessagesView$22$1 extends PromisedReply.SuccessListener<ServerMessage> {
    final LandingMessagesView$22 clickListener;
    final String mode;

    public LandingMessagesView$22$1(LandingMessagesView$22 clickListener, String mode) {
        this.clickListener = clickListener;
        this.mode = mode;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
        // Returning the setMeta promise makes the chain built in the click listener wait for this
        // second request before its next step runs.
        return clickListener.owner.mTopic.setMeta(new MsgSetMeta<>(new MetaSetSub(clickListener.owner.mTopic.getName(), mode)));
    }
}
