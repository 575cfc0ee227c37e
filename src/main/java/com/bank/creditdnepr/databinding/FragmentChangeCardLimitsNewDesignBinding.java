/*
 * Wraps one inflated copy of the card-limits layout and gives typed access to its child views.
 * Both inflate overloads build the tree from R.layout.fragment_change_card_limits_new_design and
 * pass its root to bind, which looks up twenty-one required views in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only when all are found does bind call
 * the private constructor. The constructor stores those views, points six more fields at views it
 * already holds, and looks up two containers itself. getRoot then returns the root LinearLayout.
 */
package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_change_card_limits_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentChangeCardLimitsNewDesignBinding implements ViewBinding {
    /**
     * Kept private and given out only through getRoot; it is the same view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.etInputValue and checked first in bind, so a root lacking every required id
     * reports this one.
     */
    @NonNull
    public final AppCompatEditText etInputValue;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatImageView ivLimitLogoCount;

    @NonNull
    public final AppCompatImageView ivLimitLogoAmount;

    @NonNull
    public final AppCompatTextView tvLimitNameCount;

    @NonNull
    public final AppCompatTextView tvLimitNameAmount;

    @NonNull
    public final AppCompatTextView tvLimitAvailableAmount;

    @NonNull
    public final AppCompatTextView tvRemainsAmount;

    @NonNull
    public final AppCompatTextView tvLimitAvailableCount;

    @NonNull
    public final AppCompatTextView tvRemainsCount;

    @NonNull
    public final AppCompatTextView tvLimitDescription;

    @NonNull
    public final AppCompatTextView tvMaximum;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final ProgressBar progressBarLimitAmount;

    @NonNull
    public final ProgressBar progressBarLimitCount;

    @NonNull
    public final MaterialCardView mcvError;

    @NonNull
    public final AppCompatTextView tvError;

    /**
     * This and the five fields after it have no lookup of their own: the constructor sets
     * amountInput to etInputValue, currencyText to tvCurrencySymbol, helperText to tvMaximum,
     * periodText to tvLimitDescription, titleText to tvScreenTitle and nextButton to btnNext, so
     * each pair is one object.
     */
    @NonNull
    public final AppCompatEditText amountInput;

    @NonNull
    public final AppCompatTextView currencyText;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final AppCompatTextView periodText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Set by a lookup in the constructor, not by bind's checked sequence, so this id and the next
     * never appear in the missing-view error.
     */
    @NonNull
    public final LinearLayout stepOneContainer;

    @NonNull
    public final LinearLayout stepTwoContainer;

    /**
     * Checked last in bind; its id is reported only when all twenty other required views were
     * found.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private, so instances come only from bind, which passes each view after checking it; the
     * argument order must match the call at the end of bind, as many arguments share a type and a
     * swapped pair would still compile.
     */
    private FragmentChangeCardLimitsNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etInputValue,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivTitleBackground,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatImageView ivLimitLogoCount,
            @NonNull AppCompatImageView ivLimitLogoAmount,
            @NonNull AppCompatTextView tvLimitNameCount,
            @NonNull AppCompatTextView tvLimitNameAmount,
            @NonNull AppCompatTextView tvLimitAvailableAmount,
            @NonNull AppCompatTextView tvRemainsAmount,
            @NonNull AppCompatTextView tvLimitAvailableCount,
            @NonNull AppCompatTextView tvRemainsCount,
            @NonNull AppCompatTextView tvLimitDescription,
            @NonNull AppCompatTextView tvMaximum,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull ProgressBar progressBarLimitAmount,
            @NonNull ProgressBar progressBarLimitCount,
            @NonNull MaterialCardView mcvError,
            @NonNull AppCompatTextView tvError,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.etInputValue = etInputValue;
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.ivTitleBackground = ivTitleBackground;
        this.tvScreenTitle = tvScreenTitle;
        this.ivLimitLogoCount = ivLimitLogoCount;
        this.ivLimitLogoAmount = ivLimitLogoAmount;
        this.tvLimitNameCount = tvLimitNameCount;
        this.tvLimitNameAmount = tvLimitNameAmount;
        this.tvLimitAvailableAmount = tvLimitAvailableAmount;
        this.tvRemainsAmount = tvRemainsAmount;
        this.tvLimitAvailableCount = tvLimitAvailableCount;
        this.tvRemainsCount = tvRemainsCount;
        this.tvLimitDescription = tvLimitDescription;
        this.tvMaximum = tvMaximum;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.progressBarLimitAmount = progressBarLimitAmount;
        this.progressBarLimitCount = progressBarLimitCount;
        this.mcvError = mcvError;
        this.tvError = tvError;
        this.scrollView = scrollView;
        // The step listeners name these views otherwise: the same input, texts and button.
        this.amountInput = etInputValue;
        this.currencyText = tvCurrencySymbol;
        this.helperText = tvMaximum;
        this.periodText = tvLimitDescription;
        this.titleText = tvScreenTitle;
        this.nextButton = btnNext;
        // findChildViewById searches the tree below rootView by id; neither container id is among
        // those bind requires, so bind succeeds whether or not the layout has them.
        this.stepOneContainer = ViewBindings.findChildViewById(rootView, R.id.stepOneContainer);
        this.stepTwoContainer = ViewBindings.findChildViewById(rootView, R.id.stepTwoContainer);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout parameters from
     * the XML are not applied and the tree stays detached.
     */
    @NonNull
    public static FragmentChangeCardLimitsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeCardLimitsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, yet parent is still passed so the inflater can make
        // layout parameters for the root; adding the view is left to the next lines.
        View root = inflater.inflate(R.layout.fragment_change_card_limits_new_design, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Works on a root inflated elsewhere too, as long as it is a LinearLayout whose tree holds
     * every required id.
     */
    @NonNull
    public static FragmentChangeCardLimitsNewDesignBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be read
        // after it.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in field order; if both etInputValue and btnNext were absent, id would
            // still be R.id.etInputValue at the break, so only that one is named.
            id = R.id.etInputValue;
            AppCompatEditText etInputValue = ViewBindings.findChildViewById(rootView, id);
            if (etInputValue == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            AppCompatImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.ivLimitLogoCount;
            AppCompatImageView ivLimitLogoCount = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitLogoCount == null) {
                break missingId;
            }

            id = R.id.ivLimitLogoAmount;
            AppCompatImageView ivLimitLogoAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitLogoAmount == null) {
                break missingId;
            }

            id = R.id.tvLimitNameCount;
            AppCompatTextView tvLimitNameCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitNameCount == null) {
                break missingId;
            }

            id = R.id.tvLimitNameAmount;
            AppCompatTextView tvLimitNameAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitNameAmount == null) {
                break missingId;
            }

            id = R.id.tvLimitAvailableAmount;
            AppCompatTextView tvLimitAvailableAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitAvailableAmount == null) {
                break missingId;
            }

            id = R.id.tvRemainsAmount;
            AppCompatTextView tvRemainsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainsAmount == null) {
                break missingId;
            }

            id = R.id.tvLimitAvailableCount;
            AppCompatTextView tvLimitAvailableCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitAvailableCount == null) {
                break missingId;
            }

            id = R.id.tvRemainsCount;
            AppCompatTextView tvRemainsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainsCount == null) {
                break missingId;
            }

            id = R.id.tvLimitDescription;
            AppCompatTextView tvLimitDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitDescription == null) {
                break missingId;
            }

            id = R.id.tvMaximum;
            AppCompatTextView tvMaximum = ViewBindings.findChildViewById(rootView, id);
            if (tvMaximum == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.progressBarLimitAmount;
            ProgressBar progressBarLimitAmount = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLimitAmount == null) {
                break missingId;
            }

            id = R.id.progressBarLimitCount;
            ProgressBar progressBarLimitCount = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLimitCount == null) {
                break missingId;
            }

            id = R.id.mcvError;
            MaterialCardView mcvError = ViewBindings.findChildViewById(rootView, id);
            if (mcvError == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; the cast throws
            // ClassCastException if the root is some other view type.
            return new FragmentChangeCardLimitsNewDesignBinding((LinearLayout) rootView, etInputValue, btnNext, ivBack, ivTitleBackground, tvScreenTitle, ivLimitLogoCount, ivLimitLogoAmount, tvLimitNameCount, tvLimitNameAmount, tvLimitAvailableAmount, tvRemainsAmount, tvLimitAvailableCount, tvRemainsCount, tvLimitDescription, tvMaximum, tvCurrencySymbol, progressBarLimitAmount, progressBarLimitCount, mcvError, tvError, scrollView);
        }
        // getResourceName turns the saved id into its full package:type/entry name, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a binding with an unset required field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
