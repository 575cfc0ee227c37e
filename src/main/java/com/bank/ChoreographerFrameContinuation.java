/*
 * Adapts a Choreographer frame callback to a stored continuation: when a frame arrives, doFrame
 * passes the frame time in nanoseconds and that continuation to HandlerDispatcherKt.a.
 */
package com.bank;

import android.view.Choreographer;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class ChoreographerFrameContinuation implements Choreographer.FrameCallback {

    public final CancellableContinuation frameContinuation;

    public ChoreographerFrameContinuation(CancellableContinuation cancellableContinuation) {
        this.frameContinuation = cancellableContinuation;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        HandlerDispatcherKt.a(frameTimeNanos, this.frameContinuation);
    }
}
