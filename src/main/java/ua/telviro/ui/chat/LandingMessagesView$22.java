/*
 * Click handler for the buttons of the chat invitation bottom sheet. Accept, Ignore and Block each
 * start a topic request (setting the user's access, deleting the topic, or changing its mode).
 * Report sends a report and changes the mode without tracking either promise. The sheet is then
 * dismissed, and if a request was started, a follow-up step is chained to react when it succeeds.
 * An unknown button id throws inside the try and is swallowed, so that click only dismisses the
 * sheet.
 */
package ua.telviro.ui.chat;

import android.view.View;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.MetaSetSub;
import co.tinode.tinodesdk.model.MsgSetMeta;
import co.tinode.tinodesdk.model.ServerMessage;

import java.util.HashMap;

import ua.telviro.R;

class LandingMessagesView$22 implements View.OnClickListener {
    final LandingMessagesView owner;
    final com.google.android.material.bottomsheet.BottomSheetDialog invitation;

    public LandingMessagesView$22(LandingMessagesView owner, com.google.android.material.bottomsheet.BottomSheetDialog invitation) {
        this.owner = owner;
        this.invitation = invitation;
    }

    @Override
    public void onClick(View view) {
        // Stays null for Report, and then no follow-up listener is attached.
        PromisedReply<ServerMessage> action = null;
        try {
            switch (view.getId()) {
                case R.id.buttonReport:
                    // Report the topic
                    owner.mTopic.updateMode(null, "-JP");
                    HashMap<String, Object> content = new HashMap<>();
                    content.put("action", "report");
                    content.put("tagret", owner.mTopic.getName());
                    // The report is published to the sys topic as a JSON attachment naming the
                    // reported topic. Its promise is not kept, so no follow-up runs for Report.
                    owner.mChat.publish("sys", new Drafty().attachJSON(content));
                    break;
                case R.id.buttonAccept:
                    // Accept the given permissions
                    String given = owner.mTopic.getAccessMode().getGiven();
                    // The mode the topic granted this user is sent back as the user's own
                    // subscription mode.
                    action = owner.mTopic.setMeta(new MsgSetMeta<>(new MetaSetSub(given)));
                    // If it's a P2P topic, assign 'given' to the peer.
                    if (owner.mTopic.isP2PType()) {
                        action = action.thenApply(new LandingMessagesView$22$1(this, given));
                    }
                    break;
                case R.id.buttonIgnore:
                    // Delete the topic
                    action = owner.mTopic.delete();
                    break;
                case R.id.buttonBlock:
                    // Block future communication
                    action = owner.mTopic.updateMode(null, "-JP");
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected action in showChatInvitationDialog");
            }

        } catch (Exception ignored) {
            // Catch any exception here without taking action
        }

        // The sheet is dismissed in every case, including when a request threw inside the try.
        invitation.dismiss();
        if (action == null) {
            return;
        }
        // This is chained to the whole action, so for a P2P accept it runs only after the second,
        // peer-side request as well.
        action.thenApply(new LandingMessagesView$22$2(this, view));
    }
}
