/*
 * Listener event whose dispatch only casts the listener to PlaybackEventListener and does nothing
 * else.
 */
package com.bank;

public final class NoOpListener implements ListenerDispatch.Event {
    @Override // com.bank.ListenerDispatch.Event
    public final void dispatch(C71.a listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
