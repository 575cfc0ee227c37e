/*
 * Holds typed references to the views of a screen with three icons, four text views, a price card,
 * a button and a progress include. The constructor stores each passed view under a shorter field
 * name. It also finds the progress container and the progress title by id beneath the root, and
 * getRoot returns that root.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ResidencyInfoBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final ProgressBinding layoutProgress;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final LinearLayout sectionLeft;
    @NonNull
    public final LinearLayout sectionRight;
    @NonNull
    public final ConstraintLayout container;
    /**
     * The layout passed as rootView; the two id lookups in the constructor search beneath it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    /**
     * Parameter names differ from field names: payButton becomes button, priceCard becomes card,
     * footer becomes layoutProgress, and the three benefit icons become iconOne to iconThree in
     * order.
     */
    public ResidencyInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton payButton,
            @NonNull ConstraintLayout pageContainer,
            @NonNull AppCompatImageView firstBenefitIcon,
            @NonNull AppCompatImageView secondBenefitIcon,
            @NonNull AppCompatImageView thirdBenefitIcon,
            @NonNull LinearLayout leftSection,
            @NonNull LinearLayout rightSection,
            @NonNull MaterialCardView priceCard,
            @NonNull ProgressBinding footer,
            @NonNull AppCompatTextView titleTextView,
            @NonNull AppCompatTextView subtitleTextView,
            @NonNull AppCompatTextView priceTextView,
            @NonNull AppCompatTextView hintTextView
    ) {
        this.root = rootView;
        // These two are searched for by id instead of being passed in, so they come from whatever
        // descendants of rootView carry those ids when the binding is built.
        this.llProgressContainer = ViewBindings.findChildViewById(rootView, R.id.llProgressContainer);
        this.tvProgressTitle = ViewBindings.findChildViewById(rootView, R.id.tvProgressTitle);
        this.button = payButton;
        this.container = pageContainer;
        this.iconOne = firstBenefitIcon;
        this.iconTwo = secondBenefitIcon;
        this.iconThree = thirdBenefitIcon;
        this.sectionLeft = leftSection;
        this.sectionRight = rightSection;
        this.card = priceCard;
        this.layoutProgress = footer;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.priceText = priceTextView;
        this.hintText = hintTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
