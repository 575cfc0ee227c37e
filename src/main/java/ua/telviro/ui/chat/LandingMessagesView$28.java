/*
 * Timer task that, when the adapter has unread messages and the fragment is visible, posts a reset
 * of the adapter's first-unread position and starts the messages loader.
 */
package ua.telviro.ui.chat;

import java.util.TimerTask;

class LandingMessagesView$28 extends TimerTask {
    final LandingMessagesView owner;

    public LandingMessagesView$28(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mMessagesAdapter != null && owner.mMessagesAdapter.hasUnreadMessages()
                && !owner.isFragmentHidden()) {
            owner.post(this::doResetFirstUnreadMessages);
            // runMessagesLoader is called directly on the timer thread, so it may start before the
            // posted reset has run.
            owner.runMessagesLoader();
        }
    }

    private void doResetFirstUnreadMessages() {
        owner.mMessagesAdapter.resetFirstUnreadMessagesSeq();
    }
}
