/*
 * Thin static wrappers over platform calls. One fetches the "mk_update" notification channel,
 * which is null if it does not exist; the other clears a decode options' preferred color space.
 */
package com.bank;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;

public final class NotificationHelper {
    public static NotificationChannel getMkUpdateChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("mk_update");
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
