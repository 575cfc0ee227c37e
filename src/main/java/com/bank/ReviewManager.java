/*
 * Contract for in-app review. requestInfo and requestFlow return Play services Tasks, launchFlow
 * takes a ReviewInfo with MainActivity and may throw SendIntentException, and StateListeners can
 * be added or removed.
 */
package com.bank;

import com.google.android.play.core.review.ReviewInfo;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import ua.telviro.ui.main.MainActivity;

public interface ReviewManager {

  @NonNull
  Task<ReviewInfo> requestInfo();

  @Deprecated
  boolean launchFlow(@NonNull ReviewInfo reviewInfo, @NonNull MainActivity activity) throws IntentSender.SendIntentException;

  @NonNull
  Task<Void> requestFlow();

  void addListener(@NonNull StateListener listener);
  void removeListener(@NonNull StateListener listener);

}
