/*
 * Gives typed access to the views of one screen: a ConstraintLayout root, two more
 * ConstraintLayouts, a MaterialButton, an EditText, three image views, three MaterialCardViews, a
 * ScrollView, nine text views and an included layout held as its own ProgressBinding. There is no
 * inflate or bind step here, so whoever constructs it must already have found every view, and the
 * binding keeps them as given. getRoot returns the root for display.
 */
package com.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RePayCreditBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ShapeableImageView photoView;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final MaterialCardView thirdCard;
    @NonNull
    public final ProgressBinding includedLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView priceView;
    @NonNull
    public final AppCompatTextView oldPriceView;
    @NonNull
    public final AppCompatTextView discountView;
    @NonNull
    public final AppCompatTextView ratingView;
    @NonNull
    public final AppCompatTextView captionView;
    @NonNull
    public final AppCompatTextView footnoteView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;

    // Names other callers read; each holds the same view as the constructor argument named in it.
    @NonNull
    public final ProgressBinding progress;

    public RePayCreditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout, @NonNull EditText inputField, @NonNull AppCompatImageView iconView, @NonNull ShapeableImageView photoView, @NonNull AppCompatImageView badgeView, @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard, @NonNull ProgressBinding includedLayout, @NonNull ScrollView scrollView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView oldPriceView, @NonNull AppCompatTextView discountView, @NonNull AppCompatTextView ratingView, @NonNull AppCompatTextView captionView, @NonNull AppCompatTextView footnoteView, @NonNull AppCompatTextView labelView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.inputField = inputField;
        this.iconView = iconView;
        this.photoView = photoView;
        this.badgeView = badgeView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        // The nested ProgressBinding is stored whole, so its own views are reached through it
        // rather than through fields of this class.
        this.includedLayout = includedLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.discountView = discountView;
        this.ratingView = ratingView;
        this.captionView = captionView;
        this.footnoteView = footnoteView;
        this.labelView = labelView;
        this.progress = includedLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor, not headerLayout or
        // bodyLayout.
        return rootView;
    }
}
