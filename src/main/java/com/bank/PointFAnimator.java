/*
 * A ValueAnimator that listens to its own updates. On each frame a subclass fills the shared point
 * through interpolate, and property writes it to the weakly held target. When that target has been
 * collected, the animation cancels instead.
 */
package com.bank;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.PointF;

import java.lang.ref.WeakReference;

@TargetApi(14)
public abstract class PointFAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    public PointProperty property;
    public WeakReference targetRef;
    public PointF point;

    public abstract void interpolate(PointF p, float fraction);

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object target = targetRef.get();
        if (target == null) {
            cancel();
        } else {
            // Every frame passes the same PointF instance, so a property that keeps the value must
            // copy it.
            PointF p = point; // reuse instance
            interpolate(p, animator.getAnimatedFraction());
            property.set(target, p);
        }
    }
}
