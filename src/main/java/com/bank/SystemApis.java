/*
 * Thin static wrappers around two platform calls: a color space constructor and broadcast receiver
 * registration.
 */
package com.bank;

import android.app.Application;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

/**
 * Helpers for system APIs.
 */
public final class SystemApis {

    public static ColorSpace.Rgb createRgbColorSpace(String name,
                                                     float[] primaries,
                                                     float[] whitePoint,
                                                     ColorSpace.Rgb.TransferParameters parameters) {
        // The arguments go straight to the ColorSpace.Rgb constructor, which validates the array
        // lengths and throws on bad ones.
        return new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
    }

    public static void registerReceiver(Application application,
                                        ApplicationMainReceiver receiver,
                                        IntentFilter filter) {

        // Only senders holding the named permission reach receiver, and the null Handler means its
        // onReceive runs on the main thread.
        application.registerReceiver(receiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                2);
    }
}
