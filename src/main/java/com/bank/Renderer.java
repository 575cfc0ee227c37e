/*
 * Interface for a media renderer that a PlayerMessage can target: it is enabled with a stream and
 * its formats, started, asked to render at given positions, and later stopped, disabled and reset,
 * while reporting state, readiness and end of stream.
 */
package com.bank;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

public interface Renderer extends PlayerMessage.Target {

  interface Listener {

    void onOffsetChanged(long newOffsetMs);

    void onReady();
  }

  int getState();

  com.google.android.exoplayer2.a getMediaClock();

  String getName();

  @Nullable
  StateHolder getCapabilities();

  void setIndex(int index);

  /**
   * Empty default, so renderers that ignore playback speed need not override it.
   */
  default void setPlaybackSpeed(float playbackSpeed, float currentPlaybackSpeed)
      throws ExoPlaybackException {}

  void start() throws ExoPlaybackException;

  void replaceStream(Format[] formats, SampleStream serializer, long startTimeUs, long offsetUs)
      throws ExoPlaybackException;

  @Nullable
  SampleStream getStream();

  boolean isCurrentStreamFinal();

  long getReadingPositionUs();

  int getTrackType();

  void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

  boolean isReady();

  boolean hasReadStreamToEnd();

  boolean isEnded();

  void stop();

  /**
   * Takes two start positions plus an offset, all as longs, along with the joining and
   * may-render-start flags.
   */
  void enableWithStream(
      RendererConfiguration configuration,
      Format[] formats,
      SampleStream serializer,
      long startPositionUs,
      boolean joining,
      boolean mayRenderStartOfStream,
      long startPositionUs2,
      long offsetUs) throws ExoPlaybackException;

  void setCurrentStreamFinal();

  void disable();

  void reset();

  void resetPosition(long positionUs) throws ExoPlaybackException;

  void maybeThrowStreamError() throws IOException;
}
