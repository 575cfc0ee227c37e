/*
 * Forwards an animator's start event to every Animatable2Compat callback registered on the owning
 * AnimatedVectorImage, passing the owner as the source.
 */
package com.bank;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimatedVectorImage owner;

    public AnimationCallbackAdapter(AnimatedVectorImage owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        AnimatedVectorImage owner = this.owner;
        ArrayList callbacks = owner.animationCallbacks;
        // Nothing is dispatched when no callback list exists or while the owner has muted
        // callbacks, so the animation still starts silently.
        if (callbacks != null && !owner.callbacksMuted) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((Animatable2Compat.AnimationCallback) it.next()).onAnimationStart(owner);
            }
        }
    }
}
