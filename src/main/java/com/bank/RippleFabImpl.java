/*
 * Supplies floating action button behaviour built on platform drawables. It wraps a tinted shape
 * background, with an optional layered border, in a ripple, drives elevation through a state list
 * animator on the button, and computes padding insets from the button's size. g builds the
 * drawables into shared fields that m later updates, k installs the animators, and f and o use the
 * same size test.
 */
package com.bank;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;

import com.rebbix.telviro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

@RequiresApi(21)
public final class RippleFabImpl extends com.google.android.material.floatingactionbutton.b {

    /**
     * Reports itself as stateful so the view pushes state changes to it and its tint list can
     * follow them.
     */
    public static final class TintedBackground extends ShapeBackgroundDrawable {
        @Override
        public final boolean isStateful() {
            return true;
        }

        public TintedBackground(ShapeAppearanceModel m) {
            super(m);
        }
    }

    @Override
    public final float e() {
        return v.getElevation();
    }

    @Override
    public final void f(@NonNull Rect rect) {
        FloatingActionButton fab = this.v;
        if (w.this$0.o) {
            super.f(rect);
        } else if (!f || fab.getSizeDimension() >= k) {
            rect.set(0, 0, 0, 0);
        } else {
            // Splits the shortfall evenly: with k at 48 and a size of 40, each side gets 4.
            // Integer division drops an odd remainder, so a size of 39 also gives 4.
            int minSize = (this.k - fab.getSizeDimension()) / 2;
            rect.set(minSize, minSize, minSize, minSize);
        }
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
        q();
    }

    @Override
    public final void p() {
    }

    @Override
    public final void j(int[] state) {
    }

    @Override
    public final void g(ColorStateList tint, @Nullable PorterDuff.Mode m, ColorStateList rippleColor, int borderWidth) {
        Drawable materialShapeDrawable;
        // Fails fast if a is null, since both the background and the border are built from it.
        ShapeAppearanceModel shapeAppearanceModel = Preconditions.checkNotNull(a);
        b_3 = new TintedBackground(shapeAppearanceModel);
        b_3.setTintList(tint);
        if (m != null) {
            b_3.setTintMode(m);
        }
        b_3.initWithContext(v.getContext());
        if (borderWidth > 0) {
            Context context = v.getContext();
            BorderDrawable borderDrawable = new BorderDrawable(Preconditions.checkNotNull(a));
            int color = ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int color2 = ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int color3 = ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int color4 = ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color);
            borderDrawable.topOuterStrokeColor = color;
            borderDrawable.topInnerStrokeColor = color2;
            borderDrawable.endInnerStrokeColor = color3;
            borderDrawable.endOuterStrokeColor = color4;
            // The stroke is drawn 1.3333 times the requested width, so a width of 3 gives a stroke
            // of about 4. The paint and shader flag are only touched when the width actually
            // changes.
            float f = (float) borderWidth;
            if (borderDrawable.borderWidth != f) {
                borderDrawable.borderWidth = f;
                borderDrawable.paint.setStrokeWidth(f * 1.3333f);
                borderDrawable.invalidateShader = true;
                borderDrawable.invalidateSelf();
            }
            if (tint != null) {
                // The current border colour is taken from tint for the drawable's present state,
                // with the old colour as fallback when tint has no entry for that state.
                borderDrawable.currentBorderTintColor = tint.getColorForState(borderDrawable.getState(), borderDrawable.currentBorderTintColor);
            }
            borderDrawable.borderTint = tint;
            borderDrawable.invalidateShader = true;
            borderDrawable.invalidateSelf();
            d = borderDrawable;
            // The border layer comes first in the LayerDrawable, so it is drawn beneath the tinted
            // background.
            Drawable[] layers = new Drawable[]{Preconditions.checkNotNull(d), Preconditions.checkNotNull(b_3)};
            materialShapeDrawable = new LayerDrawable(layers);
        } else {
            materialShapeDrawable = b_3;
            // Clearing d leaves no border from an earlier call when the width is zero or less.
            d = null;
        }
        // The ripple uses the built shape as its content with no mask, and the same drawable goes
        // into both c and e.
        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateListUtils.validateRippleColor(rippleColor), materialShapeDrawable, null);
        c = rippleDrawable;
        e = rippleDrawable;
    }

    @Override
    public final void k(float elevation, float pressedTranslationZ, float restingTranslationZ) {
        int i = Build.VERSION.SDK_INT;
        // A StateListAnimator runs the first added entry whose state set matches, so the order of
        // these addState calls decides which animation wins when several match.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(D, createElevationAnimator(elevation, restingTranslationZ));
        stateListAnimator.addState(E, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(F, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(G, createElevationAnimator(elevation, pressedTranslationZ));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        View floatingActionButton = v;
        arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0L));
        // On API 24 and below, the current translationZ is replayed over 100 ms before it is
        // animated to 0.
        if (i <= 24) {
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{floatingActionButton.getTranslationZ()}).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(C);
        stateListAnimator.addState(H, animatorSet);
        stateListAnimator.addState(I, createElevationAnimator(0.0f, 0.0f));
        floatingActionButton.setStateListAnimator(stateListAnimator);
        if (o()) {
            q();
        }
    }

    @Override
    public final void m(@Nullable ColorStateList rippleColor) {
        // c holds the RippleDrawable that g builds, so after g the ripple colour is changed in
        // place; any other drawable goes to the superclass.
        Drawable drawable = c;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateListUtils.validateRippleColor(rippleColor));
        } else {
            super.m(rippleColor);
        }
    }

    @Override
    public final boolean o() {
        FloatingActionButton floatingActionButton = v;
        if (!w.this$0.o) {
            // Matches f: true whenever f's own branch would give non-zero insets, and always true
            // in the superclass case.
            return f && floatingActionButton.getSizeDimension() < k;
        }
        return true;
    }

    @NonNull
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        FloatingActionButton floatingActionButton = v;
        // Elevation jumps at once while translationZ animates over 100 ms; both start together and
        // share interpolator C.
        set.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
        set.setInterpolator(C);
        return set;
    }

    public RippleFabImpl(FloatingActionButton fab, FloatingActionButton.b delegate) {
        super(fab, delegate);
    }
}
