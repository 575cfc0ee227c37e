/*
 * Reads and replaces a PlaybackParameters state and reports a time in milliseconds.
 */
package com.bank;

public interface StateHolder {
    PlaybackParameters getState();

    long getTimeMillis();

    void setState(PlaybackParameters state);
}
