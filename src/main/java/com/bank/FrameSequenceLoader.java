/*
 * Loads animation frames one at a time through Glide and hands each to listeners when it is due.
 * loadNextFrame reads the current frame's delay from animationState, advances the state, and
 * starts a load into a FrameTarget. When the bitmap arrives, the target posts message 1 to the
 * main-looper handler at the due time. That message calls onFrameReady, which swaps current,
 * notifies listeners, posts message 2 to clear the old target and calls loadNextFrame again. Loads
 * therefore form a chain with at most one in flight, while running, paused and loading decide
 * whether a finished frame is shown, held or dropped.
 */
package com.bank;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

public final class FrameSequenceLoader {
    /**
     * FrameListener objects, cast on use, that are notified each time current changes.
     */
    public final ArrayList listeners;
    public final FrameSequenceState animationState;
    public final BitmapPool bitmapPool;
    public final Handler handler;
    public final ImageRequestManager targetTracker;
    public ImageRequestBuilder<Bitmap> requestBuilder;
    /**
     * Set when a load starts and reset in onFrameReady; while it is true, loadNextFrame starts
     * nothing.
     */
    public boolean loading;
    public boolean running;
    public boolean paused;
    /**
     * A frame that finished while running was false. loadNextFrame delivers it before it starts
     * any new load.
     */
    public FrameTarget pendingTarget;

    /**
     * Target whose bitmap is displayed now; a target that gets replaced is cleared through message
     * 2.
     */
    public FrameTarget current;
    /**
     * Returned to bitmapPool once, when the first loaded frame with a bitmap arrives.
     */
    public Bitmap firstFrame;

    public ImageTransformation<Bitmap> transformation;
    public FrameTarget loadingTarget;
    public int frameWidth;
    public int frameHeight;
    public int bitmapSize;

    public FrameSequenceLoader(
            com.bumptech.glide.Glide glide,
            FrameSequenceState animationState,
            int frameWidth,
            int frameHeight,
            BitmapTransformation transformation,
            Bitmap firstFrame) {
        BitmapPool bitmapPool = glide.bitmapPool;
        ContextWrapper glideContext = glide.glideContext;
        ImageRequestManager targetTracker = com.bumptech.glide.Glide.with(glideContext.getBaseContext());
        // Frames skip both disk and memory cache and are decoded at the constructor size. The
        // transformation is added afterwards by setFrameTransformation.
        ImageRequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(glideContext.getBaseContext())
                .asBitmap()
                .apply(ImageRequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategies.NONE)
                        .useAnimationPool(true)
                        .skipMemoryCache(true)
                        .override(frameWidth, frameHeight));
        listeners = new ArrayList<>();
        this.targetTracker = targetTracker;
        // Messages run on the main looper, so onFrameReady and the clearing of targets happen on
        // the main thread.
        handler = new Handler(Looper.getMainLooper(), new FrameMessageCallback());
        this.bitmapPool = bitmapPool;
        this.requestBuilder = requestBuilder;
        this.animationState = animationState;
        // frameWidth, frameHeight and bitmapSize come from firstFrame here. The constructor sizes
        // are used only for the request override.
        setFrameTransformation(transformation, firstFrame);
    }

    public void setFrameTransformation(ImageTransformation<Bitmap> transformation, Bitmap firstFrame) {
        Preconditions2.checkNotNull(transformation, "Argument must not be null");
        this.transformation = transformation;
        Preconditions2.checkNotNull(firstFrame, "Argument must not be null");
        this.firstFrame = firstFrame;
        // Each call layers onto the builder that is already stored, so earlier options stay
        // applied.
        requestBuilder = requestBuilder.apply(new ImageRequestOptions().transform(transformation));
        bitmapSize = ImageUtils.getBitmapByteSize(firstFrame);
        frameWidth = firstFrame.getWidth();
        frameHeight = firstFrame.getHeight();
    }

    public void loadNextFrame() {
        if (!running || loading) {
            return;
        }
        if (pendingTarget != null) {
            FrameTarget toLoad = pendingTarget;
            pendingTarget = null;
            onFrameReady(toLoad);
            return;
        }
        loading = true;
        // Delay of the current frame: 0 without frames or index, -1 for an index past the end
        FrameHeader header = animationState.header;
        int frameCount = header.frameCount;
        int frameIndex;
        int delay;
        if (frameCount > 0 && (frameIndex = animationState.currentFrameIndex) >= 0) {
            delay = frameIndex >= 0 && frameIndex < frameCount
                    ? ((FrameInfo) header.frames.get(frameIndex)).delay
                    : -1;
        } else {
            delay = 0;
        }
        // Example: if frame 2 has delay 100 and uptime is 5000, targetTime is 5100. After advance,
        // the target records the new index, for example 3, while its post time still uses frame
        // 2's delay.
        long targetTime = SystemClock.uptimeMillis() + (long) delay;
        animationState.advance();
        int targetFrameIndex = animationState.currentFrameIndex;
        loadingTarget = new FrameTarget(handler, targetFrameIndex, targetTime);
        // A random signature gives every request a distinct key, so Glide never reuses an earlier
        // result for the same animationState model.
        requestBuilder
                .apply(ImageRequestOptions.signatureOf(new ObjectKey(Math.random())))
                .loadModel(animationState).into(loadingTarget);
    }

    @VisibleForTesting
    public void onFrameReady(FrameTarget frameTarget) {
        loading = false;
        // While paused, the frame is cleared at once and loadNextFrame is not called, so the chain
        // stops.
        if (paused) {
            handler.obtainMessage(2, frameTarget).sendToTarget();
            return;
        }
        if (!running) {
            pendingTarget = frameTarget;
            return;
        }
        // A target whose load was cleared has a null bitmap. It is skipped, but the chain still
        // goes on below.
        if (frameTarget.bitmap != null) {
            if (firstFrame != null) {
                bitmapPool.put(firstFrame);
                firstFrame = null;
            }
            FrameTarget previous = current;
            current = frameTarget;
            // Listeners are walked from last to first.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                FrameListener cb = (FrameListener) listeners.get(i);
                cb.onFrameAvailable();
            }
            // The previous target is cleared only after listeners have been told about the new
            // current.
            if (previous != null) {
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public interface FrameListener {
        void onFrameAvailable();
    }

    @VisibleForTesting
    public static final class FrameTarget extends CustomTarget {
        public final Handler handler;
        public final int index;
        public final long targetTime;
        public Bitmap bitmap;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onResourceReady(@NonNull Object resource, @Nullable Transition glideAnimation) {
            // sendMessageAtTime uses the same uptime clock as targetTime. A frame that is already
            // late is handled right away, and others wait until they are due.
            bitmap = (Bitmap) resource;
            Message msg = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(msg, targetTime);
        }

        @Override
        public final void onLoadCleared(@Nullable Drawable placeholder) {
            bitmap = null;
        }
    }

    // Message 1 delivers a loaded frame, message 2 clears a finished target
    public final class FrameMessageCallback implements Handler.Callback {
        /**
         * Only message 1 reports itself as handled; message 2 clears the target and returns false.
         */
        @Override
        public final boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                onFrameReady((FrameTarget) msg.obj);
                return true;
            }
            if (msg.what == 2) {
                FrameTarget toClear = (FrameTarget) msg.obj;
                targetTracker.clear(toClear);
            }
            return false;
        }
    }
}
