package com.bank;

/**
 * Event that makes no call on the listener; a null or non-PlaybackAnalytics listener makes invoke
 * throw.
 */
public final class NoOpHandler implements ListenerGroup.Event {
    @Override
    public final void invoke(PlaybackEvents.Listener listener) {
        // Only checks the listener type; no callback is made.
        ((PlaybackAnalytics) listener).getClass();
    }
}
