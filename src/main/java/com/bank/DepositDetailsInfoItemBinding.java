/*
 * Collects sixteen views of an inflated deposit_details_info_item layout into final fields and
 * exposes the root LinearLayout through getRoot. inflate builds the view tree and passes the new
 * root to bind. bind finds each required id among the root's descendants and hands the results to
 * the private constructor. Each lookup has its own check, so the first absent id ends bind at once
 * with a NullPointerException naming it. Every field holds a view directly, with no nested
 * bindings, and an instance is complete whenever bind returns.
 */
package com.bank;

import com.bank.creditdnepr.view.SemiCircleProgressView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.deposit_details_info_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DepositDetailsInfoItemBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot. Its value comes from the cast at
     * the end of bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are declared in a different order from both the constructor parameters and the
     * lookups in bind. The constructor matches them by name, not by position.
     */
    @NonNull
    public final AppCompatTextView tvPredictiveCalculationDescription;

    @NonNull
    public final AppCompatTextView tvPredictiveCalculation;

    @NonNull
    public final AppCompatTextView tvInterestAccruedDescription;

    @NonNull
    public final AppCompatTextView tvInterestAccrued;

    @NonNull
    public final AppCompatTextView tvDepositOpenDate;

    @NonNull
    public final AppCompatTextView tvDepositMonth;

    @NonNull
    public final AppCompatTextView tvDepositDescription;

    @NonNull
    public final AppCompatTextView tvDepositCloseDate;

    @NonNull
    public final AppCompatTextView tvDepositAmount;

    @NonNull
    public final AppCompatTextView tvAnotherInfo;

    @NonNull
    public final MaterialCardView mcvAnotherInfo;

    @NonNull
    public final LinearLayout llPercentInfoBlock;

    @NonNull
    public final LinearLayout llAmountDescriptionBlock;

    @NonNull
    public final AppCompatImageView ivRectangle;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * A custom view type that bind requires like every other view, so bind throws if the layout
     * has no view under this id.
     */
    @NonNull
    public final SemiCircleProgressView semiCircleProgressView;

    /**
     * Parameters follow the lookup order in bind, not the field order above. Most parameters share
     * a type with another, so if two were swapped here or in the call the code would still compile
     * but would fill the wrong fields.
     */
    private DepositDetailsInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivRectangle,
            @NonNull LinearLayout llAmountDescriptionBlock,
            @NonNull LinearLayout llPercentInfoBlock,
            @NonNull MaterialCardView mcvAnotherInfo,
            @NonNull AppCompatTextView tvAnotherInfo,
            @NonNull AppCompatTextView tvDepositAmount,
            @NonNull AppCompatTextView tvDepositCloseDate,
            @NonNull AppCompatTextView tvDepositDescription,
            @NonNull AppCompatTextView tvDepositMonth,
            @NonNull AppCompatTextView tvDepositOpenDate,
            @NonNull AppCompatTextView tvInterestAccrued,
            @NonNull AppCompatTextView tvInterestAccruedDescription,
            @NonNull AppCompatTextView tvPredictiveCalculation,
            @NonNull AppCompatTextView tvPredictiveCalculationDescription,
            @NonNull SemiCircleProgressView semiCircleProgressView) {
        // The assignments run in yet another order. This has no effect because they only copy
        // references.
        this.semiCircleProgressView = semiCircleProgressView;
        this.tvPredictiveCalculationDescription = tvPredictiveCalculationDescription;
        this.tvPredictiveCalculation = tvPredictiveCalculation;
        this.tvInterestAccruedDescription = tvInterestAccruedDescription;
        this.tvInterestAccrued = tvInterestAccrued;
        this.tvDepositOpenDate = tvDepositOpenDate;
        this.tvDepositMonth = tvDepositMonth;
        this.tvDepositDescription = tvDepositDescription;
        this.tvDepositCloseDate = tvDepositCloseDate;
        this.tvDepositAmount = tvDepositAmount;
        this.tvAnotherInfo = tvAnotherInfo;
        this.mcvAnotherInfo = mcvAnotherInfo;
        this.llPercentInfoBlock = llPercentInfoBlock;
        this.llAmountDescriptionBlock = llAmountDescriptionBlock;
        this.ivRectangle = ivRectangle;
        this.ivLogo = ivLogo;
        this.rootView = rootView;
    }

    /**
     * Returns the LinearLayout that bind cast from the view it was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent. The root then gets no LayoutParams from its layout_* attributes
     * until a container supplies them.
     */
    @NonNull
    public static DepositDetailsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositDetailsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when the caller asked to attach. With true,
        // LayoutInflater returns the parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.deposit_details_info_item, parent, false);
        // parent must be non-null when attachToParent is true; the new root is then added as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the freshly inflated tree, so a missing id here means the layout and this class
        // disagree on ids.
        return bind(root);
    }

    /**
     * Finds each required view in turn and throws on the first one that is missing. On success it
     * casts the root to LinearLayout and constructs the binding.
     */
    @NonNull
    public static DepositDetailsInfoItemBinding bind(@NonNull View rootView) {
        // Fails at once with "rootView" as the message, before any lookup or resource call is made
        // on the null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Each lookup is followed by its own null check. The first miss throws immediately, so
        // later ids are never looked up. The order of lookups matches the constructor parameters.
        AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            // getResourceName produces a name in the form package:id/ivLogo. It is called only on
            // this failure path, so successful binds never resolve names.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }
        AppCompatImageView ivRectangle = ViewBindings.findChildViewById(rootView, R.id.ivRectangle);
        if (ivRectangle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivRectangle)));
        }
        LinearLayout llAmountDescriptionBlock = ViewBindings.findChildViewById(rootView, R.id.llAmountDescriptionBlock);
        if (llAmountDescriptionBlock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llAmountDescriptionBlock)));
        }
        LinearLayout llPercentInfoBlock = ViewBindings.findChildViewById(rootView, R.id.llPercentInfoBlock);
        if (llPercentInfoBlock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llPercentInfoBlock)));
        }
        // MaterialCardView differs from the types around it. A view of another class under this id
        // fails with ClassCastException at the assignment rather than at the null check.
        MaterialCardView mcvAnotherInfo = ViewBindings.findChildViewById(rootView, R.id.mcvAnotherInfo);
        if (mcvAnotherInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mcvAnotherInfo)));
        }
        AppCompatTextView tvAnotherInfo = ViewBindings.findChildViewById(rootView, R.id.tvAnotherInfo);
        if (tvAnotherInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvAnotherInfo)));
        }
        AppCompatTextView tvDepositAmount = ViewBindings.findChildViewById(rootView, R.id.tvDepositAmount);
        if (tvDepositAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDepositAmount)));
        }
        AppCompatTextView tvDepositCloseDate = ViewBindings.findChildViewById(rootView, R.id.tvDepositCloseDate);
        if (tvDepositCloseDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDepositCloseDate)));
        }
        AppCompatTextView tvDepositDescription = ViewBindings.findChildViewById(rootView, R.id.tvDepositDescription);
        if (tvDepositDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDepositDescription)));
        }
        AppCompatTextView tvDepositMonth = ViewBindings.findChildViewById(rootView, R.id.tvDepositMonth);
        if (tvDepositMonth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDepositMonth)));
        }
        AppCompatTextView tvDepositOpenDate = ViewBindings.findChildViewById(rootView, R.id.tvDepositOpenDate);
        if (tvDepositOpenDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDepositOpenDate)));
        }
        // tvInterestAccrued and tvInterestAccruedDescription are separate ids, each looked up and
        // checked on its own.
        AppCompatTextView tvInterestAccrued = ViewBindings.findChildViewById(rootView, R.id.tvInterestAccrued);
        if (tvInterestAccrued == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvInterestAccrued)));
        }
        AppCompatTextView tvInterestAccruedDescription = ViewBindings.findChildViewById(rootView, R.id.tvInterestAccruedDescription);
        if (tvInterestAccruedDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvInterestAccruedDescription)));
        }
        AppCompatTextView tvPredictiveCalculation = ViewBindings.findChildViewById(rootView, R.id.tvPredictiveCalculation);
        if (tvPredictiveCalculation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvPredictiveCalculation)));
        }
        AppCompatTextView tvPredictiveCalculationDescription = ViewBindings.findChildViewById(rootView, R.id.tvPredictiveCalculationDescription);
        if (tvPredictiveCalculationDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvPredictiveCalculationDescription)));
        }
        // The last lookup. Past this check all sixteen views are present.
        SemiCircleProgressView semiCircleProgressView = ViewBindings.findChildViewById(rootView, R.id.semiCircleProgressView);
        if (semiCircleProgressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.semiCircleProgressView)));
        }
        // The cast to LinearLayout comes after every lookup, so a root of another type passes them
        // all and then throws ClassCastException. The arguments follow constructor order, not
        // field order.
        return new DepositDetailsInfoItemBinding((LinearLayout) rootView, ivLogo, ivRectangle, llAmountDescriptionBlock, llPercentInfoBlock, mcvAnotherInfo, tvAnotherInfo, tvDepositAmount, tvDepositCloseDate, tvDepositDescription, tvDepositMonth, tvDepositOpenDate, tvInterestAccrued, tvInterestAccruedDescription, tvPredictiveCalculation, tvPredictiveCalculationDescription, semiCircleProgressView);
    }
}
