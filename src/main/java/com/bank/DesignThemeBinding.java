/*
 * Keeps typed references to the views of one inflated layout: an action button, two icons, title
 * and subtitle text, and an inner container, all under rootView. The constructor stores its
 * arguments unchanged and every field is final, so the references are fixed for the object's life,
 * and getRoot returns rootView as the view to attach.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DesignThemeBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Arguments of the same type sit next to each other (leftIcon then rightIcon, titleText then
     * subtitleText), so swapping them compiles and binds the wrong view.
     */
    public DesignThemeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MaterialButton actionButton,
                                 @NonNull ConstraintLayout container,
                                 @NonNull AppCompatImageView leftIcon,
                                 @NonNull AppCompatImageView rightIcon,
                                 @NonNull AppCompatTextView titleText,
                                 @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
