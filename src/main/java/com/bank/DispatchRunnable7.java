/*
 * A single Runnable type that carries one of five deferred calls: variant picks the call, and
 * first and second are its two arguments, cast in run to the types that call expects. Variants 0
 * to 3 each forward to one static method. Every other value runs the video branch, which records a
 * first-frame analytics event for a surface and notifies video listeners.
 */
package com.bank;

import android.view.Surface;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.ui.reviews.AddReviewFragment;
import ua.telviro.ui.reviews.AddReviewFragment$addReview$uploadObserver$1;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Values 0 to 3 select a forwarding branch; any other value, negatives included, falls to the
     * default video branch.
     */
    public final int variant;
    /**
     * A value of the wrong type for the chosen variant fails with ClassCastException only when run
     * executes, not at construction.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable7(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                {
                    Observer observer = (AddReviewFragment$addReview$uploadObserver$1) second;
                    AddReviewFragment.handleUploadObserver((AddReviewFragment) first, observer);
                    return;
                }
            case 1:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) first, (SurfaceOutput) second);
                return;
            case 2:
                NavigationFragmentController.handleFragmentManager((NavigationFragmentController) first, (FragmentManager) second);
                return;
            case 3:
                TakePictureRequest.b((TakePictureRequest) first, (ImageCapture.OutputFileResults) second);
                return;
            default:
                {
                    VideoSurfaceTask task = (VideoSurfaceTask) first;
                    int sdkInt = PlatformUtil.sdkInt;
                    PlayerImpl player = task.componentListener.this$0;
                    AnalyticsCollector collector = player.analyticsCollector;
                    Surface surface = (Surface) second;
                    // Taken once so that sendEvent and the RenderedFirstFrameEvent carry the same
                    // event time.
                    AnalyticsListener.EventTime eventTime = collector.currentEventTime();
                    collector.sendEvent(eventTime, 1027, new RenderedFirstFrameEvent(eventTime, surface));
                    // Compared by reference: listeners hear about the first frame only if this
                    // surface is still the player's current output surface.
                    if (player.outputSurface == surface) {
                        for (VideoListener listener : player.videoListeners) {
                            listener.onRenderedFirstFrame();
                        }
                    }
                    return;
                }
        }
    }
}
