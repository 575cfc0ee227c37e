/*
 * Keyframe animation over PointF values. Each frame takes a point from the optional value
 * callback, or else interpolates x and y between the keyframe's start and end points into one
 * reused PointF.
 */
package com.bank;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimator
        extends KeyframeAnimation {
    public final PointF reusablePoint = new PointF();

    public PointKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        // Uses the same progress for both axes, although interpolatePoint accepts separate x and y
        // progress.
        return this.interpolatePoint(keyframe, progress, progress, progress);
    }

    public final PointF interpolatePoint(Keyframe<PointF> keyframe, float progress, float xProgress, float yProgress) {
        Object start = keyframe.startValue;
        // A keyframe with a null start or end value reaches the IllegalStateException below.
        if (start != null) {
            Object end = keyframe.endValue;
            if (end != null) {
                PointF startPoint = (PointF) start;
                PointF endPoint = (PointF) end;
                ValueCallback<PointF> callback = this.valueCallback;
                if (callback != null) {
                    float endFrame = keyframe.endFrame;
                    float interpolated = this.interpolatedProgress();
                    float currentProgress = this.progress;
                    PointF value = callback.resolve(keyframe.startFrame, endFrame, startPoint, endPoint, progress, interpolated, currentProgress);
                    // A null from the callback falls back to normal interpolation.
                    if (value != null) {
                        return value;
                    }
                }
                // The same PointF instance is returned on every call, so callers must copy it to
                // keep a value past the next frame.
                PointF point = this.reusablePoint;
                float startX = startPoint.x;
                float x = unnamed.MathUtils.lerp(endPoint.x, startX, xProgress, startX);
                float startY = startPoint.y;
                point.set(x, unnamed.MathUtils.lerp(endPoint.y, startY, yProgress, startY));
                return point;
            }
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
