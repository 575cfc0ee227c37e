/*
 * Holder subclass that carries a handler, a listener and a StateTracker created on first request.
 */
package com.bank;

import android.os.Handler;

public final class HandlerState extends Holder<Object> {
    public Handler handler;
    public StateListener listener;
    public StateTracker tracker;

    /**
     * Returns the same tracker on later calls unless the public field is reassigned.
     */
    public final StateTracker getTracker() {
        if (this.tracker == null) {
            this.tracker = new StateTracker();
        }
        return this.tracker;
    }
}
