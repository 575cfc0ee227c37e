package com.bank;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

/**
 * Wraps the behavior of an {@link Closeable} as a
 * {@link androidx.lifecycle.LifecycleObserver}.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
  /**
   * Closes this instance when the {@link Lifecycle.Event#ON_DESTROY} event is
   * sent to this observer.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
