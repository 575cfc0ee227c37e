/*
 * Gives typed access to the views of a screen whose root is a MotionLayout. Most views come
 * through the constructor and are stored as given. btnSendReferral, ivClearInput, etSearch,
 * tvSearchResult and the two ProgressBinding fields are instead found by id under that root during
 * construction, so they depend on the root already holding children with matching ids.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bank.creditdnepr.view.SemiCircleProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CreditScreenBinding implements ViewBinding {
    /**
     * Found by R.id.btnSendReferral at the end of the constructor; findChildViewById searches the
     * root's children, not the root itself, and yields null when no child has the id.
     */
    @NonNull
    public final MaterialButton btnSendReferral;

    /**
     * Root of the screen; getRoot and every id lookup in the constructor use it.
     */
    @NonNull public final MotionLayout rootLayout;

    /**
     * Made by wrapping the view found under R.id.layoutProgress with ProgressBinding.bind, giving
     * a nested binding over part of the root.
     */
    @NonNull
    public final ProgressBinding layoutProgress;


    /**
     * This field and the next two come from id lookups under the root, unlike the similar
     * inputField and iconView, which are passed in.
     */
    @NonNull
    public final AppCompatImageView ivClearInput;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatTextView tvSearchResult;

    @NonNull public final MaterialButton primaryButton;
    @NonNull public final MaterialButton secondaryButton;
    @NonNull public final AppCompatEditText inputField;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final AppCompatImageView arrowImage;
    @NonNull public final AppCompatImageView closeImage;
    @NonNull public final AppCompatImageView infoImage;
    @NonNull public final AppCompatImageView helpImage;
    @NonNull public final AppCompatImageView shareImage;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ConstraintLayout bodyLayout;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final MaterialCardView cardView;
    /**
     * A second MotionLayout passed separately from rootLayout; the constructor does not require
     * the two to differ.
     */
    @NonNull public final MotionLayout motionLayout;
    /**
     * An IncludedLayoutBinding supplied by the caller, apart from the two ProgressBinding fields
     * built inside the constructor.
     */
    @NonNull public final IncludedLayoutBinding progressBinding;
    @NonNull public final RecyclerView itemList;
    @NonNull public final SemiCircleProgressView progressView;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView amountText;
    @NonNull public final AppCompatTextView balanceText;
    @NonNull public final AppCompatTextView limitText;
    @NonNull public final AppCompatTextView detailText1;
    @NonNull public final AppCompatTextView detailText2;
    @NonNull public final AppCompatTextView detailText3;
    @NonNull public final AppCompatTextView detailText4;
    @NonNull public final AppCompatTextView detailText5;
    @NonNull public final AppCompatTextView detailText6;
    @NonNull public final AppCompatTextView detailText7;
    @NonNull public final AppCompatTextView detailText8;
    @NonNull public final AppCompatTextView detailText9;

    /**
     * Built like layoutProgress, but from the child with id R.id.progress.
     */
    @NonNull
    public final ProgressBinding progress;
    @NonNull public final AppCompatTextView detailText10;

    /**
     * Takes thirty-five views in the listed order, the root first; because each is a plain store,
     * swapping two arguments of the same type still compiles and binds the wrong view.
     */
    public CreditScreenBinding(
            @NonNull MotionLayout rootLayout,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull AppCompatEditText inputField,
            @NonNull AppCompatImageView iconView,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatImageView infoImage,
            @NonNull AppCompatImageView helpImage,
            @NonNull AppCompatImageView shareImage,
            @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull MaterialCardView cardView,
            @NonNull MotionLayout motionLayout,
            @NonNull IncludedLayoutBinding progressBinding,
            @NonNull RecyclerView itemList,
            @NonNull SemiCircleProgressView progressView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView balanceText,
            @NonNull AppCompatTextView limitText,
            @NonNull AppCompatTextView detailText1,
            @NonNull AppCompatTextView detailText2,
            @NonNull AppCompatTextView detailText3,
            @NonNull AppCompatTextView detailText4,
            @NonNull AppCompatTextView detailText5,
            @NonNull AppCompatTextView detailText6,
            @NonNull AppCompatTextView detailText7,
            @NonNull AppCompatTextView detailText8,
            @NonNull AppCompatTextView detailText9,
            @NonNull AppCompatTextView detailText10
    ) {
        // Assigned first, though the lookups below read the parameter, not this field.
        this.rootLayout = rootLayout;
        // The found child view goes straight to ProgressBinding.bind, which builds the nested
        // binding over it.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootLayout, R.id.layoutProgress));
        // The lookup's type is inferred from the field, so the view with this id must be an
        // AppCompatImageView or the assignment throws ClassCastException.
        this.ivClearInput = ViewBindings.findChildViewById(rootLayout, R.id.ivClearInput);
        this.etSearch = ViewBindings.findChildViewById(rootLayout, R.id.etSearch);
        this.tvSearchResult = ViewBindings.findChildViewById(rootLayout, R.id.tvSearchResult);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.iconView = iconView;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.closeImage = closeImage;
        this.infoImage = infoImage;
        this.helpImage = helpImage;
        this.shareImage = shareImage;
        this.contentLayout = contentLayout;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.motionLayout = motionLayout;
        this.progressBinding = progressBinding;
        this.itemList = itemList;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.limitText = limitText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.btnSendReferral = ViewBindings.findChildViewById(rootLayout, R.id.btnSendReferral);
        // Order does not matter here, since no assignment reads another field.
        this.progress = ProgressBinding.bind(ViewBindings.findChildViewById(rootLayout, R.id.progress));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, not motionLayout.
        return rootLayout;
    }
}
