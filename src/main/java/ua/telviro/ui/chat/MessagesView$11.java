/*
 * Failure listener that queues a task on the view which first hides the progress indicator and
 * then passes the exception to onSubscribeError.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.model.ServerMessage;

import ua.telviro.ui.tools.UiUtils;

/** Failure listener. */
class MessagesView$11 extends PromisedReply.FailureListener<ServerMessage> {
    final MessagesView outer;

    public MessagesView$11(MessagesView view) {
        outer = view;
    }

    @Override
    public PromisedReply<ServerMessage> onFailure(final Exception err) {
        // err is final so the lambda can capture it for the deferred task.
        outer.post(() -> hideProgressAndReportError(err));
        return null;
    }
    
    void hideProgressAndReportError(Exception err) {
        UiUtils.hide(outer.mProgress);
        outer.onSubscribeError(err);
    }
}
