/*
 * Runs one of two callbacks on a target chosen by type; the target must be of the class that type
 * selects, or run throws ClassCastException.
 */
package ua.telviro.ui.chat;

public final class MessagesViewRunnable implements Runnable {
    // 0 runs the landing view callback, anything else the messages view callback
    public final int type;
    public final Object target;

    public MessagesViewRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((LandingMessagesView$19) target).doHideProgressIndicator();
                return;
            default:
                ((MessagesView$18) target).runSubscriptionsUpdated();
                return;
        }
    }
}
