package ua.telviro.ui.chat;

/**
 * Runs one of two MessagesView callbacks, chosen by kind. Kind 0 reports the argument as an
 * Exception through the target's hideProgressAndReportError. Any other kind syncs the message id
 * taken from the UploadResult argument.
 */
public final class MessagesAttachDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MessagesAttachDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (kind) {
            case 0:
                ((MessagesView$11) this.target).hideProgressAndReportError((Exception) this.argument);
                return;
            default:
                ((MessagesView) this.target).syncMessages(((MessagesView.UploadResult) this.argument).msgId);
                return;
        }
    }
}
