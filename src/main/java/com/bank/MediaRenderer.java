/*
 * Declares name, state and format-support queries for a media renderer; the state and format
 * queries may throw ExoPlaybackException.
 */
package com.bank;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface MediaRenderer {
    String getName();

    int getState() throws ExoPlaybackException;

    int supportsFormat(Format format) throws ExoPlaybackException;
}
