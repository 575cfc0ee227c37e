/*
 * Stand-in for AppsFlyer's optional LVL (license verification) library, which no registry this
 * build reaches serves. af-android-sdk 6.13.0 names it in the class it starts from (ART loads that
 * class lazily; the JVM's verifier needs this type). Plain stand-in for a licence server: it always
 * refuses.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licence server is reachable"));
    }
}
