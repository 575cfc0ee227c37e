package com.bank;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

/**
 * Compatibility utilities for newer Android APIs.
 */
public final class AndroidCompatUtils {

    /**
     * Returns the upper bound of component 0 only; other components can have different ranges.
     */
    public static float getMaxColorValue(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    /**
     * The id stays fixed so repeated calls refer to one channel.
     */
    public static NotificationChannel createChatChannel(String name) {
        return new NotificationChannel("mk_chats", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Typeface.Builder createTypefaceBuilder(AssetManager assetManager, String path) {
        return new Typeface.Builder(assetManager, path);
    }

    /**
     * Register a receiver with EXPORTED flag
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The flag overload lets other apps deliver broadcasts to this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
