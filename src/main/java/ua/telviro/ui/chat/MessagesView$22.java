/*
 * Click handler for the invitation bottom sheet. Each button changes the topic's access mode,
 * deletes the topic or accepts the invitation, and any exception is shown as a short toast,
 * including the one thrown for an unknown button. The dialog is dismissed in every case, and a
 * follow-up listener is chained only when ignore or accept left a promise.
 */
package ua.telviro.ui.chat;

import android.view.View;
import android.widget.Toast;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.MetaSetSub;
import co.tinode.tinodesdk.model.MsgSetMeta;
import co.tinode.tinodesdk.model.ServerMessage;

import java.util.HashMap;

import ua.telviro.R;

class MessagesView$22 implements View.OnClickListener {
    final MessagesView outer;
    final com.google.android.material.bottomsheet.BottomSheetDialog invitation;

    public MessagesView$22(MessagesView view, com.google.android.material.bottomsheet.BottomSheetDialog invitation) {
        outer = view;
        this.invitation = invitation;
    }
    
    @Override
    public void onClick(final View view) {
        // Stays null for report and block, whose updateMode results are not kept, so those buttons
        // skip the follow-up listener.
        PromisedReply<ServerMessage> update = null;
        try {
            switch (view.getId()) {
                case R.id.buttonReport:
                    // Block the topic, then send the report.
                    outer.mTopic.updateMode(null, "-JP");
                    
                    // Send a notification through system channel.
                    HashMap<String, Object> content = new HashMap<>();
                    // The map becomes a JSON attachment on a Drafty message published to the "sys"
                    // topic, with the reported topic's name stored under the second key.
                    content.put("action", "report");
                    content.put("tagret", outer.mTopic.getName());
                    outer.mChat.publish("sys", new Drafty().attachJSON(content));
                    break;
                case R.id.buttonBlock:
                    outer.mTopic.updateMode(null, "-JP");
                    break;
                case R.id.buttonIgnore:
                    update = outer.mTopic.delete();
                    break;
                case R.id.buttonAccept:
                    // given is read once and reused by the peer-to-peer second step, so both
                    // requests carry the same mode.
                    String given = outer.mTopic.getAccessMode().getGiven();
                    update = outer.mTopic.setMeta(
                            new MsgSetMeta<>(
                                    new MetaSetSub(given)));
                    // For peer-to-peer topics the second request is chained with thenApply, so
                    // update ends up holding the promise of that second step.
                    if (outer.mTopic.isP2PType()) {
                        // If it's a p2p topic, also set default 'given' for the other user.
                        update = update.thenApply(new MessagesView$22$1(this, given));
                    }
                    break;
                default:
                    // Falls into the catch below, which reports it and dismisses the dialog.
                    throw new IllegalArgumentException(
                            "Unexpected action in showChatInvitationDialog");
            }
        } catch (Exception ex) {
            // ex.toString() gives the class name and message, e.g.
            // "java.lang.IllegalArgumentException: Unexpected action in showChatInvitationDialog".
            Toast.makeText(view.getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
        
        // Dismissal comes after the catch, so the sheet closes even when the action threw.
        invitation.dismiss();
        if (update == null) {
            // nothing to do
            return;
        }
        // The promise returned here is not kept; the listener is only chained on update.
        update.thenApply(new MessagesView$22$2(this, view));
    }
}
