/*
 * Each run acts only when the adapter exists, has unread messages and the fragment is not hidden;
 * it then queues a reset of the first unread sequence and starts a messages load.
 */
package ua.telviro.ui.chat;

import java.util.TimerTask;

// Timer task that reloads messages while unread messages are pending.
class MessagesView$28 extends TimerTask {
    final MessagesView outer;

    public MessagesView$28(MessagesView view) {
        outer = view;
    }
    
    @Override
    public void run() {
        if (outer.mMessagesAdapter != null && outer.mMessagesAdapter.hasUnreadMessages()) {
            if (!outer.isFragmentHidden()) {
                outer.post(this::resetFirstUnreadMessagesSeq);
                // runMessagesLoader is called directly on the timer thread while the reset is
                // queued, so the load can begin before the reset runs.
                outer.runMessagesLoader();
            }
        }
    }
    
    private void resetFirstUnreadMessagesSeq() {
        outer.mMessagesAdapter.resetFirstUnreadMessagesSeq();
    }
}
