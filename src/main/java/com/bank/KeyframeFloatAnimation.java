/*
 * Float keyframe animation in which getValue and getStartValue both go through interpolate.
 * interpolate first lets a set value callback supply the number, and otherwise blends the
 * keyframe's cached start and end floats linearly.
 */
package com.bank;

import java.util.List;

public final class KeyframeFloatAnimation extends BaseKeyframeAnimation {
    @Override // com.bank.BaseKeyframeAnimation
    public final Object getValue(AnimationKeyframe keyframe, float f) {
        return interpolate(keyframe, f);
    }

    // Not meant to be used; always fails.
    public KeyframeFloatAnimation() {
        super(null);
        throw null;
    }

    public KeyframeFloatAnimation(List list) {
        super(list);
    }

    /**
     * Interpolates the current keyframe at getProgress(), so the result follows the present
     * progress, not only the keyframe's start.
     */
    public final float getStartValue() {
        return interpolate(getCurrentKeyframe(), getProgress());
    }

    public final float interpolate(AnimationKeyframe<Float> keyframe, float f) {
        Float value;
        // Both ends are required even when a callback will supply the value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Float> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            float startProgress = keyframe.startProgress;
            Float startValue = keyframe.startValue;
            value = valueCallback.computeValue(keyframe.interpolator, startProgress, startValue, keyframe.endValue, f, getLinearProgress(), this.progress);
            // A null from the callback falls through to plain interpolation.
            if (value != null) {
                return value.floatValue();
            }
        }
        // -3987645.8f marks a cached value that has not been computed yet
        if (keyframe.cachedStartValue == -3987645.8f) {
            keyframe.cachedStartValue = ((Float) keyframe.startValue).floatValue();
        }
        float cachedStart = keyframe.cachedStartValue;
        if (keyframe.cachedEndValue == -3987645.8f) {
            keyframe.cachedEndValue = keyframe.endValue.floatValue();
        }
        // Example: start 2, end 10 and f 0.25 give 2 + 0.25 * 8 = 4.
        return MathUtils.lerp(cachedStart, keyframe.cachedEndValue, f);
    }
}
