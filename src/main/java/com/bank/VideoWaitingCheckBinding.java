/*
 * Holds typed references to the views of one inflated layout: an outer and an inner
 * ConstraintLayout, a button, two image views, a LinearLayout and three text views. Only the
 * constructor fills the fields, and getRoot returns the outer ConstraintLayout.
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

public final class VideoWaitingCheckBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Each argument goes into the field of the same name, in the same order as the fields. The
     * three text views share one type, so swapping them still compiles and binds the wrong views.
     */
    public VideoWaitingCheckBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView badgeImage,
            @NonNull LinearLayout detailsLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.container = container;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Returns rootLayout, the outermost view, which contains all the others.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


}
