package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All nineteen children are non-null. rootLayout and motionContent are both MotionLayouts, and
 * getRoot returns rootLayout.
 */
public final class ClearableFieldBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardPrimary;
    @NonNull
    public final MaterialCardView cardSecondary;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconQuaternary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final AppCompatImageView iconTertiary;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final RecyclerView listPrimary;
    @NonNull
    public final RecyclerView listSecondary;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final MotionLayout rootLayout;
    @NonNull
    public final MotionLayout motionContent;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameter order differs from field declaration order. Five text views, four image views, two
     * cards, two RecyclerViews and two MotionLayouts share types, so a swapped argument compiles
     * and binds the wrong view.
     */
    public ClearableFieldBinding(@NonNull final MotionLayout rootLayout, @NonNull final MaterialButton submitButton, @NonNull final AppCompatEditText inputField, @NonNull final AppCompatImageView iconPrimary, @NonNull final ShapeableImageView avatarImage, @NonNull final AppCompatImageView iconSecondary, @NonNull final AppCompatImageView iconTertiary, @NonNull final AppCompatImageView iconQuaternary, @NonNull final MaterialCardView cardPrimary, @NonNull final MaterialCardView cardSecondary, @NonNull final MotionLayout motionContent, @NonNull final RecyclerView listPrimary, @NonNull final RecyclerView listSecondary, @NonNull final LinearLayout footerLayout, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView labelText, @NonNull final AppCompatTextView valueText, @NonNull final AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconPrimary = iconPrimary;
        this.avatarImage = avatarImage;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconQuaternary = iconQuaternary;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.motionContent = motionContent;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // rootLayout is returned, not motionContent, though both are MotionLayouts.
        return this.rootLayout;
    }
}
