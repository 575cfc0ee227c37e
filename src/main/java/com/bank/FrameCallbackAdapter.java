/*
 * On each Choreographer frame, passes the frame time and the stored runnable to
 * TextInputServiceAndroid_androidKt.a.
 */
package com.bank;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        TextInputServiceAndroid_androidKt.a(frameTimeNanos, runnable);
    }
}
