/*
 * Holds the root ConstraintLayout of a banner layout and nine child views as typed fields, each
 * stored exactly as given to the constructor; getRoot returns the root.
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

public final class ReturnBannerBinding implements ViewBinding {
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final AppCompatTextView discountView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Same-typed arguments are told apart only by position: the two image views fill iconView then
     * closeIcon, and the four text views fill titleView, subtitleView, priceView and discountView
     * in that order, so a swap compiles but binds the wrong view.
     */
    public ReturnBannerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.root = constraintLayout;
        this.confirmButton = materialButton;
        // The second ConstraintLayout argument is buttonContainer; the first is the root.
        this.buttonContainer = constraintLayout2;
        this.iconView = appCompatImageView;
        this.closeIcon = appCompatImageView2;
        this.contentLayout = linearLayout;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.priceView = appCompatTextView3;
        this.discountView = appCompatTextView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return root;
    }
}
