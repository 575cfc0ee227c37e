/*
 * View binding for a change-limit layout. The constructor stores the views it is given and looks
 * up four more children of the root by id. getRoot returns the root ConstraintLayout. Callers use
 * the public fields to reach each view without further lookups. Whether the four looked-up fields
 * hold a view depends on which ids the inflated layout contains.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ChangeLimitBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView actionImage;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * Holds a nested ProgressBinding passed in by the caller, not a plain view.
     */
    @NonNull
    public final ProgressBinding dividerView;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView arrowImage;

    /**
     * The first constructor argument. It is the view getRoot returns and the parent searched by
     * the id lookups.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under rootLayout by id in the constructor instead of being passed in.
     * ViewBindings.findChildViewById returns null when no descendant has that id, so this field is
     * null for a layout without it.
     */
    @NonNull
    public final ConstraintLayout clIncreaseLimit;

    /**
     * Looked up the same way as clIncreaseLimit and null under the same condition.
     */
    @NonNull
    public final ConstraintLayout clReduceLimit;

    /**
     * Looked up by id under the root. The generic lookup casts to AppCompatTextView at the
     * assignment, so a different view type under this id throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvIncreaseLimitDescription;

    /**
     * Same lookup and same null and cast behaviour as tvIncreaseLimitDescription.
     */
    @NonNull
    public final AppCompatTextView tvReduceLimitDescription;

    /**
     * Parameters are not in field declaration order. Many share a type: three ConstraintLayouts,
     * four image views and seven text views, so only their position at the call site matches each
     * one to its field. Swapping two of them still compiles but binds the wrong view.
     */
    public ChangeLimitBinding(
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatImageView actionImage,
            @NonNull LinearLayout detailsLayout,
            @NonNull MaterialCardView cardView,
            @NonNull ProgressBinding dividerView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView statusText) {
        this.rootLayout = constraintLayout2;
        // The search starts from constraintLayout2, so only descendants of the root can be found.
        // The id comes from the generated R class.
        this.clIncreaseLimit = ViewBindings.findChildViewById(constraintLayout2, R.id.clIncreaseLimit);
        this.clReduceLimit = ViewBindings.findChildViewById(constraintLayout2, R.id.clReduceLimit);
        // The second layout argument becomes bodyLayout directly and is not looked up.
        this.bodyLayout = constraintLayout3;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.actionImage = actionImage;
        this.detailsLayout = detailsLayout;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.amountText = amountText;
        this.statusText = statusText;
        // The description texts are looked up rather than passed, like the two limit containers
        // above.
        this.tvIncreaseLimitDescription = ViewBindings.findChildViewById(constraintLayout2, R.id.tvIncreaseLimitDescription);
        this.tvReduceLimitDescription = ViewBindings.findChildViewById(constraintLayout2, R.id.tvReduceLimitDescription);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root stored from the first argument, not bodyLayout or footerLayout.
        return this.rootLayout;
    }
}
