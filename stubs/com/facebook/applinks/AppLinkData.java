/*
 * Stand-in for the Facebook SDK's AppLinkData (com.facebook.android:facebook-applinks), which no
 * registry reached here serves: a plain stand-in for the deferred deep-link look-up, a remote
 * service, that always answers "no deferred app link" (null) on a background thread.
 */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {

    /** Told the result of a deferred app-link look-up; null when there is none. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (completionHandler == null) {
            throw new NullPointerException("completionHandler");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                completionHandler.onDeferredAppLinkDataFetched(null);
            }
        }, "AppLinkData").start();
    }
}
