/*
 * Holds already-found view references for one screen, so callers reach them as typed fields
 * instead of repeated lookups. All views but one come through the constructor and are stored
 * unchanged. ivAccountStatement is searched for under the root at construction, and getRoot hands
 * back the root MotionLayout. Nothing here inflates, so whoever calls the constructor must look up
 * each view first.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DateRangeBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivAccountStatement;

    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Plain View references, so only generic View operations apply to them without a cast.
     */
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final AppCompatTextView extraText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * Stored apart from rootView; the constructor takes both MotionLayout arguments and does not
     * require them to differ.
     */
    @NonNull
    public final MotionLayout motionLayout;
    /**
     * The view returned by getRoot, and the parent searched for ivAccountStatement.
     */
    @NonNull
    public final MotionLayout rootView;

    /**
     * Passed in as is; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * A nested binding rather than a View, so its views are reached through its own fields.
     */
    @NonNull
    public final ProgressBinding layoutProgress;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameter order differs from field order: root, the two ConstraintLayouts, images, rows,
     * cards, the MotionLayout, the progress binding, the list, text views, then dividers. Callers
     * must match it by position, since many parameters share a type and a swap still compiles.
     */
    public DateRangeBinding(@NonNull MotionLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconFour, @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconTwo, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardTwo, @NonNull MotionLayout motionLayout, @NonNull ProgressBinding layoutProgress, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textTwo, @NonNull View dividerFour, @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo) {
        // These assignments only copy references; no view is checked or changed.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.avatarImage = avatarImage;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.rowOne = rowOne;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.cardOne = cardOne;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
        this.motionLayout = motionLayout;
        this.layoutProgress = layoutProgress;
        this.recyclerView = recyclerView;
        this.captionText = captionText;
        this.extraText = extraText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.textEight = textEight;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.dividerFour = dividerFour;
        this.dividerOne = dividerOne;
        this.dividerThree = dividerThree;
        this.dividerTwo = dividerTwo;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.ivAccountStatement = ViewBindings.findChildViewById(rootView, R.id.ivAccountStatement);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the constructor's first argument rather than the motionLayout field, though a
        // caller may pass the same view for both.
        return this.rootView;
    }
}
