/*
 * Forwards each animation frame's value to the switch button it was built with. The animator must
 * produce Float values, since any other type fails the cast.
 */
package com.bank;

import android.animation.ValueAnimator;

import com.kyleduo.switchbutton.SwitchButton;

public final class SwitchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton switchButton;

    public SwitchAnimationListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SwitchButton.a(this.switchButton, floatValue);
    }
}
