/*
 * Success listener whose queued task hides the view's progress indicator and then calls
 * topicSubscribed, so the indicator is gone before that call's work runs.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

import ua.telviro.ui.tools.UiUtils;

/** Success listener. */
class MessagesView$12 extends PromisedReply.SuccessListener<ServerMessage> {
    final MessagesView outer;

    public MessagesView$12(MessagesView view) {
        outer = view;
    }

    @Override
    public PromisedReply<ServerMessage> onSuccess(ServerMessage unused) {
        outer.post(this::hideProgressAndTopicSubscribed);
        return null;
    }
    
    private void hideProgressAndTopicSubscribed() {
        UiUtils.hide(outer.mProgress);
        outer.topicSubscribed();
    }
}
