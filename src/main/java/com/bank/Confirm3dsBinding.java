/*
 * Holds typed references to the views of one inflated layout: two constraint layouts, a card, two
 * buttons, image views, text views and a nested ProgressBinding. Only the constructor fills the
 * fields, and getRoot hands back the outer ConstraintLayout that contains the rest.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are final, so an instance stays tied to the one view tree passed to its constructor.
 */
public final class Confirm3dsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A nested binding rather than a view; the included layout's own views are reached through it.
     */
    @NonNull
    public final ProgressBinding includedBinding;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Each argument is stored in the field of the same name. The parameter order differs from the
     * field order, with the buttons before contentLayout and the icons and avatar before cardView,
     * so callers must follow this signature rather than the field list. Swapping two arguments of
     * the same type, such as titleText and subtitleText, still compiles and binds the wrong view.
     */
    public Confirm3dsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView leadingIcon,
            @NonNull AppCompatImageView trailingIcon, @NonNull AppCompatImageView statusIcon,
            @NonNull ShapeableImageView avatarImage, @NonNull MaterialCardView cardView,
            @NonNull ProgressBinding includedBinding,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leadingIcon = leadingIcon;
        this.avatarImage = avatarImage;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusIcon = statusIcon;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    /**
     * Returns rootLayout, the outermost view of the layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


}
