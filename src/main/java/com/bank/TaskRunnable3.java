/*
 * Runs one of nine actions chosen by taskId, casting target and argument to the types that action
 * needs, so a mismatched pair fails with ClassCastException only when run executes. Actions 3 and
 * 5 carry their own error handling; the rest each forward to one call.
 */
package com.bank;

import android.location.Location;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

import com.google.android.exoplayer2.ExoPlaybackException;

import ua.telviro.ui.basket.update.BasketItemUpdated;
import ua.telviro.ui.basket.update.BasketItemUpdated$signInLister$1;

public final class TaskRunnable3 implements Runnable {
    public final int taskId;

    public final Object target;

    public final Object argument;

    public TaskRunnable3(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        Object obj = this.target;
        // Any taskId outside 0 to 7 falls to the default SurfaceRequest call.
        switch (i) {
            case 0:
                AudioSource.i((AudioSource) obj, (AudioSource.AudioSourceCallback) this.argument);
                break;
            case 1:
                BasketItemUpdated$signInLister$1.onSignInCheckout((BasketItemUpdated) obj, (BasketItemUpdated$signInLister$1) this.argument);
                break;
            case 2:
                CameraRepository.a((CameraRepository) obj, (CameraInternal) this.argument);
                break;
            case 3: {
                Runnable runnable = (Runnable) obj;
                // Only an Exception reaches setException; an Error thrown by the task propagates
                // out of run.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((SettableTask.Runner) this.argument).this$0.setException(e);
                }
                break;
            }
            case 4:
                EncoderImpl.m((EncoderImpl) obj, (CallbackToFutureAdapter.Completer) this.argument);
                break;
            case 5: {
                // The target is cast to A80 and its getClass result discarded, so a null or
                // non-A80 target throws.
                D71 message = (D71) this.argument;
                ((A80) obj).getClass();
                try {
                    // The empty block only takes and releases the message's lock before delivery.
                    synchronized (message) {
                    }
                    try {
                        message.a.g(message.d, message.e);
                    } finally {
                        // message.b(true) runs whether or not delivery throws.
                        message.b(true);
                    }
                } catch (ExoPlaybackException e) {
                    // The ExoPlaybackException is logged and rethrown unchecked, since run cannot
                    // declare it.
                    hJ0.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            }
            case 6:
                LocationManagerCompat.a((Consumer) obj, (Location) this.argument);
                break;
            case 7:
                SelfieCameraFragment.Companion companion = SelfieCameraFragment.Companion;
                ((SelfieCameraFragment) obj).showMessage((String) this.argument, false);
                break;
            default:
                SurfaceRequest.i((Consumer) obj, (Surface) this.argument);
                break;
        }
    }
}
