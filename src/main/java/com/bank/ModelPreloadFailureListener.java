package com.bank;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A shared stateless listener that logs a failed model preload.
 */
public final class ModelPreloadFailureListener implements OnFailureListener {
    public static final ModelPreloadFailureListener instance = new ModelPreloadFailureListener();

    private ModelPreloadFailureListener() {
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        GmsLogger logger = VisionLogging.logger;
        // Level 6 is Log.ERROR; the message and the exception are logged only when logger.a is
        // loggable at that level, with the text first passed through logger.b.
        if (Log.isLoggable(logger.a, 6)) {
            Log.e("MobileVisionBase", logger.b("Error preloading model resource"), exception);
        }
    }
}
