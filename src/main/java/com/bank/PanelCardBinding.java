/*
 * View binding for a card layout with left and right panels. The constructor only stores the views
 * it receives, and getRoot returns the root ConstraintLayout. Nothing is looked up here, so
 * whoever inflates the layout must supply every view.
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

public final class PanelCardBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatImageView accentImage;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * The first constructor argument and the view getRoot hands back.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field declaration order. Same-typed arguments are matched to
     * fields only by position: the four image views, the two panels and the three text views.
     * Swapping two of them at the call site compiles but binds the wrong view.
     */
    public PanelCardBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatImageView accentImage,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText) {
        // The root is assigned first. Only it, and no other argument, backs getRoot.
        this.rootLayout = constraintLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.arrowImage = arrowImage;
        this.accentImage = accentImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, never contentLayout.
        return this.rootLayout;
    }
}
