/*
 * Holds direct references to the views of one onboarding layout: a root and a content
 * ConstraintLayout, an action button, three icons, two panels and three text views. The
 * constructor stores each argument as given, and the @NonNull marks are hints for tools that it
 * does not check. getRoot returns the outer ConstraintLayout, and callers read the other views
 * straight from the public final fields.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class OnboardingProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A separate layout object from rootView. Views placed inside the content area are reached
     * through this field, not through getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * The arguments come in the same order as the fields, and each one is stored unchanged.
     */
    public OnboardingProgressBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialButton actionButton,
                                     @NonNull ConstraintLayout contentLayout,
                                     @NonNull AppCompatImageView firstIcon,
                                     @NonNull AppCompatImageView secondIcon,
                                     @NonNull AppCompatImageView thirdIcon,
                                     @NonNull LinearLayout leftPanel,
                                     @NonNull LinearLayout rightPanel,
                                     @NonNull AppCompatTextView titleText,
                                     @NonNull AppCompatTextView subtitleText,
                                     @NonNull AppCompatTextView priceText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
