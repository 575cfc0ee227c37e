/*
 * Removes a fragment through the target's outer field, whatever the kind value.
 */
package ua.telviro.ui.chat;

public final class MessagesDispatchRunnableTwo implements Runnable {
    public final int kind;
    public final Object target;

    public MessagesDispatchRunnableTwo(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (kind) {
            // Only a default case exists, so every kind ends in removeFragment on the target's
            // outer object.
            default:
                ((MessagesView$23) this.target).outer.removeFragment();
                return;
        }
    }
}
