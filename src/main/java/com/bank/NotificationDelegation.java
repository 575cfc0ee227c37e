package com.bank;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.WorkerThread;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Sets up notification delegation once, unless it was already initialized.
 */
public final class NotificationDelegation {

  private NotificationDelegation() {
    // utility class
  }

  /**
   * Runs the delegation setup on API 29 and above, using the manifest flag.
   *
   * @param applicationContext the context from which this is called
   */
  @WorkerThread
  public static void initialize(Context applicationContext) {

    SharedPreferences instanceStatePref =
        PreferenceStore.getPreferences(applicationContext);

    // Returns early once the flag is true. This method never writes the flag, so each call repeats
    // the setup while it stays false.
    if (instanceStatePref.getBoolean("proxy_notification_initialized", false)) {
      return;
    }

    // Read before the version check, so the package lookup runs on every API level.
    boolean initializeFirebaseMessaging = shouldInitializeFirebaseMessaging(applicationContext);

    if (Build.VERSION.SDK_INT >= 29) {
      TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
      // run() executes the task on the calling thread, hence @WorkerThread.
      new DelegationSetupTask(applicationContext, initializeFirebaseMessaging, taskCompletionSource)
          .run();
    } else {
      Tasks.f(null);
    }
  }

  /**
   * Reads the manifest flag for notification delegation; defaults to true if it is missing.
   */
  private static boolean shouldInitializeFirebaseMessaging(Context context) {
    // Any failure to read the flag yields true: no package manager, no metadata, no key, or an
    // unknown package name.
    try {
      Context applicationContext = context.getApplicationContext();
      PackageManager pm = applicationContext.getPackageManager();

      if (pm == null) {
        return true;
      }

      ApplicationInfo applicationInfo =
          pm.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);

      if (applicationInfo != null
          && applicationInfo.metaData != null
          && applicationInfo.metaData.containsKey(
          "firebase_messaging_notification_delegation_enabled")) {
        return applicationInfo.metaData.getBoolean(
            "firebase_messaging_notification_delegation_enabled");
      }
    } catch (PackageManager.NameNotFoundException e) {
      // no-op
    }
    return true;
  }
}
