/*
 * Success listener that runs after an invitation action finishes, and its queued task depends on
 * the button that started it. The ignore and block buttons leave the chat by calling onBackPressed
 * on the hosting activity, while every other button refreshes the form.
 */
package ua.telviro.ui.chat;

import android.view.View;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;

class MessagesView$22$2 extends PromisedReply.SuccessListener<ServerMessage> {
    final MessagesView$22 parentListener;
    final View view;

    public MessagesView$22$2(MessagesView$22 listener, View view) {
        parentListener = listener;
        this.view = view;
    }
    
    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage msg) {
        int id = view.getId();
        // In the click handler only ignore and accept produce a promise, so in practice ignore
        // goes back and accept refreshes the form.
        if (id != R.id.buttonIgnore && id != R.id.buttonBlock) {
            parentListener.outer.post(this::updateFormValuesAfterAction);
        } else {
            parentListener.outer.post(this::activityBackPressed);
        }
        return null;
    }
    
    private void updateFormValuesAfterAction() {
        parentListener.outer.updateFormValues();
    }
    
    private void activityBackPressed() {
        BaseActivity.get(parentListener.outer.getContext()).onBackPressed();
    }
}
