/*
 * Holds direct references to the views of one inflated layout, so callers reach them as typed
 * fields instead of looking each one up by id. The constructor only stores what it is given, so
 * whoever builds the object must pass views that belong to the hierarchy under rootView. Nothing
 * here inflates, checks or changes the views, and getRoot returns that top-level layout as the
 * view to attach.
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

public final class ButtonsLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameters come in a different order than the fields are declared, with the two buttons
     * right after rootView, so swapping arguments of the same type compiles and silently wires the
     * wrong view.
     */
    public ButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MaterialButton firstButton,
                                 @NonNull MaterialButton secondButton,
                                 @NonNull ConstraintLayout container,
                                 @NonNull AppCompatImageView startIcon,
                                 @NonNull AppCompatImageView endIcon,
                                 @NonNull LinearLayout infoContainer,
                                 @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
