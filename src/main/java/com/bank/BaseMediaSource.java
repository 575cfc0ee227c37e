/*
 * Tracks the callers of a media source and drives the subclass lifecycle from them. The first
 * prepareSource records the calling thread's looper and calls prepareSourceInternal. Later callers
 * on that same looper get the stored timeline at once, and refreshSourceInfo stores a new timeline
 * and pushes it to every prepared caller. enable and disable keep a set of active callers and fire
 * onEnabled or onDisabled only when that set turns non-empty or empty. The last releaseSource
 * clears all state and calls releaseSourceInternal, while event and DRM listeners are kept
 * together with the handler they were registered with.
 */
package com.bank;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base implementation for a {@link MediaSource} which provides common functionality. */
public abstract class BaseMediaSource implements MediaSource {

  /**
   * Every caller that has prepared and not yet released, whether or not it is enabled;
   * refreshSourceInfo notifies all of them, and the source is released when this list empties.
   */
  public final ArrayList<MediaSource.MediaSourceCaller> enabledListeners = new ArrayList<>(/* initialCapacity= */ 1);
  /**
   * Callers currently enabled; onEnabled fires when this goes from empty to one entry and
   * onDisabled when its last entry is removed.
   */
  public final HashSet<MediaSource.MediaSourceCaller> enabledSet = new HashSet<>(/* initialCapacity= */ 1);
  public final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
  public final com.google.android.exoplayer2.drm.b.a drmEventDispatcher =
      new com.google.android.exoplayer2.drm.b.a();

  /**
   * Latest timeline given to refreshSourceInfo, null before that and after the final release;
   * callers that prepare later receive it straight away.
   */
  @Nullable public Timeline playerInfo;
  /**
   * Looper of the first preparing thread; a non-null value marks the source as prepared, and
   * enable requires it.
   */
  @Nullable public Looper looper;

  /**
   * Starts preparing the source.
   *
   * @param mediaTransferListener The transfer listener, or {@code null}.
   */
  public abstract void prepareSourceInternal(@Nullable TransferListener mediaTransferListener);

  /** Called when the source can be released. */
  public abstract void releaseSourceInternal();

  /** Called when the source is enabled. */
  public void onEnabled() {}

  /** Called when the source has been disabled. */
  public void onDisabled() {}

  /**
   * Stores the timeline and notifies all listeners of the update.
   *
   * @param playerInfo The {@link Timeline} for the source.
   */
  public final void refreshSourceInfo(Timeline playerInfo) {
    this.playerInfo = playerInfo;
    // Notifies every prepared caller, including ones that are not currently enabled.
    for (MediaSource.MediaSourceCaller listener : enabledListeners) {
      listener.onSourceInfoRefreshed(this, playerInfo);
    }
  }

  @Override
  public final void prepareSource(
      MediaSource.MediaSourceCaller caller, @Nullable TransferListener mediaTransferListener) {
    Looper looper = Looper.myLooper();
    Looper currentExoPlayerLooper = this.looper;
    // Every later prepare must run on the looper recorded by the first one; a null stored looper
    // means nothing is prepared yet.
    Assertions.checkArgument(currentExoPlayerLooper == null || currentExoPlayerLooper == looper);
    // The timeline is read before the caller is added, so the branch below sees the state as it
    // was on entry.
    Timeline timeline = playerInfo;
    enabledListeners.add(caller);
    if (currentExoPlayerLooper == null) {
      this.looper = looper;
      // The first caller goes straight into the enabled set without enable(), so onEnabled is not
      // called for it.
      enabledSet.add(caller);
      prepareSourceInternal(mediaTransferListener);
    } else if (timeline != null) {
      // A later caller is enabled and notified only when a timeline already exists; otherwise it
      // waits in enabledListeners for the next refreshSourceInfo.
      enable(caller);
      caller.onSourceInfoRefreshed(this, timeline);
    }
  }

  @Override
  public final void enable(MediaSource.MediaSourceCaller caller) {
    // Fails with NullPointerException when called before any prepareSource or after the final
    // release.
    Objects.requireNonNull(looper);
    boolean wasDisabled = enabledSet.isEmpty();
    enabledSet.add(caller);
    if (wasDisabled) {
      onEnabled();
    }
  }

  @Override
  public final void disable(MediaSource.MediaSourceCaller caller) {
    // wasDisabled keeps onDisabled from firing when an unknown caller is removed from an already
    // empty set.
    boolean wasDisabled = enabledSet.isEmpty();
    enabledSet.remove(caller);
    if (!wasDisabled && enabledSet.isEmpty()) {
      onDisabled();
    }
  }

  @Override
  public final void releaseSource(MediaSource.MediaSourceCaller caller) {
    enabledListeners.remove(caller);
    // Releasing the last caller resets looper, timeline and enabled set before
    // releaseSourceInternal, so a later prepareSource starts as a first prepare; any other caller
    // is only disabled.
    if (enabledListeners.isEmpty()) {
      looper = null;
      playerInfo = null;
      enabledSet.clear();
      releaseSourceInternal();
    } else {
      disable(caller);
    }
  }

  /**
   * Returns a {@link MediaSourceEventListener.EventDispatcher} used for listener notifications.
   */
  public final MediaSourceEventListener.EventDispatcher createEventDispatcher(
      @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    // Builds a new dispatcher from this source's registered listener-and-handler entries, tagged
    // with the given period id, which may be null.
    return new MediaSourceEventListener.EventDispatcher(eventDispatcher.listenerAndHandlers, 0, mediaPeriodId, 0L);
  }

  @Override
  public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
    Objects.requireNonNull(handler);
    MediaSourceEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler =
        new MediaSourceEventListener.EventDispatcher.ListenerAndHandler();
    listenerAndHandler.handler = handler;
    listenerAndHandler.listener = eventListener;
    eventDispatcher.listenerAndHandlers.add(listenerAndHandler);
  }

  @Override
  public final void removeEventListener(MediaSourceEventListener eventListener) {
    CopyOnWriteArrayList<MediaSourceEventListener.EventDispatcher.ListenerAndHandler> listenerAndHandlers =
        eventDispatcher.listenerAndHandlers;
    // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside the loop is allowed;
    // matching is by identity and drops every entry for that listener, whatever its handler.
    for (MediaSourceEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler : listenerAndHandlers) {
      if (listenerAndHandler.listener == eventListener) {
        listenerAndHandlers.remove(listenerAndHandler);
      }
    }
  }

  @Override
  public final void addDrmEventListener(Handler handler, com.google.android.exoplayer2.drm.b eventListener) {
    // The handler must be non-null; the listener is stored with it unchecked.
    Objects.requireNonNull(handler);
    com.google.android.exoplayer2.drm.b.a.a_2 listenerAndHandler = new com.google.android.exoplayer2.drm.b.a.a_2();
    listenerAndHandler.handler = handler;
    listenerAndHandler.listener = eventListener;
    drmEventDispatcher.c.add(listenerAndHandler);
  }
}
