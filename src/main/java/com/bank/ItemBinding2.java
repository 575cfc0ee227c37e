/*
 * Holds twelve typed references for one item layout, each passed to the constructor and stored as
 * given; getRoot returns the root ConstraintLayout. Nothing here inflates or searches, so the
 * caller must find every view first and pass them in the constructor's order, which differs from
 * the field order.
 */
package com.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialCardView card;
    /**
     * A plain ImageView, unlike the AppCompat and Shapeable image fields beside it.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Typed as ProgressBinding, a nested binding rather than a View, so its views are reached
     * through its own fields.
     */
    @NonNull
    public final ProgressBinding toolbar;

    /**
     * Several parameters share a type, such as the two LinearLayouts and the two TextViews, so
     * swapping them still compiles.
     */
    public ItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button, @NonNull AppCompatImageView imageOne, @NonNull ShapeableImageView shapeImage, @NonNull ImageView image, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull MaterialCardView card, @NonNull ProgressBinding toolbar, @NonNull AppCompatTextView titleText, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageOne = imageOne;
        this.shapeImage = shapeImage;
        this.image = image;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.card = card;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
