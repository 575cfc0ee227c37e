/*
 * View binding for a layout with two cards, an action button and text fields. The constructor only
 * stores the views it receives, and getRoot returns the root ConstraintLayout. Nothing is looked
 * up by id here, so whoever inflates the layout must supply every view.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class TwoCardBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialCardView leftCard;
    @NonNull
    public final MaterialCardView rightCard;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The first constructor argument and the view getRoot hands back.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field declaration order. Same-typed arguments are matched only
     * by position: the two image views, the two cards and the five text views. Swapping two of
     * them at the call site compiles but binds the wrong view.
     */
    public TwoCardBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView imageView,
            @NonNull MaterialCardView leftCard,
            @NonNull MaterialCardView rightCard,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView statusText) {
        // The root is assigned first. Only it, and no other argument, backs getRoot.
        this.rootLayout = constraintLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, never contentLayout.
        return this.rootLayout;
    }
}
