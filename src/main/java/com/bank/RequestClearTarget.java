/*
 * Acts as a fixed-size load target that ignores the load-start placeholder. When the resource
 * arrives, it hands itself to a static handler bound to the main looper. That handler then passes
 * the target to its request manager's clear.
 */
package com.bank;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RequestClearTarget<T> extends FixedSizeTarget<T> {
    // Clears the finished request on the main thread.
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            // Only messages whose what is 1 are handled. Any other message returns false, so
            // normal handling applies.
            if (message.what == 1) {
                RequestClearTarget target = (RequestClearTarget) message.obj;
                target.requestManager.clear(target);
                return true;
            }
            return false;
        }
    });
    public final ImageRequestManager requestManager;

    public RequestClearTarget(ImageRequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull T t, @Nullable Transition2<? super T> transition) {
        // The clear is queued for a later main-loop turn, so it never runs inside this callback,
        // even on the main thread. The delivered resource is not kept.
        mainHandler.obtainMessage(1, this).sendToTarget();
    }
}
