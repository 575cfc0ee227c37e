/*
 * Gives the credit-limit settings layout typed access to twenty-one views, of which bind checks
 * only seven. bind first rejects a null root, then looks up seven views one by one and throws at
 * once, naming the id, when any of them is absent. Those seven are passed to the constructor,
 * which itself searches the root for the other fourteen ids and stores each result without a
 * check, so any of those fields holds null when its id is absent from the layout. inflate inflates
 * the layout unattached, optionally adds it to a parent, then calls bind.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Binding for R.layout.fragment_credits_limit_settigs_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCreditsLimitSettigsNewBinding implements ViewBinding {
    /**
     * Holds the LinearLayout that bind cast from its argument. The constructor's extra lookups run
     * against this same view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvRedistributeTitle;

    @NonNull
    public final AppCompatTextView tvRedistributeDescription;

    @NonNull
    public final AppCompatTextView tvHeaderInstallment;

    @NonNull
    public final AppCompatTextView tvHeaderCard;

    @NonNull
    public final AppCompatTextView tvCurrentCommonLimitAmount;

    /**
     * First of the fourteen fields that the constructor fills by its own lookup. Unlike the seven
     * views passed in, none of these is checked for null.
     */
    @NonNull
    public final MaterialCardView cvCardInfo;

    @NonNull
    public final AppCompatImageView ivChangeCreditLimit;

    @NonNull
    public final ShapeableImageView ivHeaderBackground;

    @NonNull
    public final AppCompatImageView ivRedistributeCreditLimit;

    /**
     * One of the seven views that bind verifies before construction, so it is non-null whenever
     * bind returns.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialCardView vHeaderShape;

    @NonNull
    public final AppCompatTextView tvCreditLimit;

    @NonNull
    public final AppCompatTextView tvCreditLimitTitle;

    @NonNull
    public final AppCompatTextView tvCreditLimitCurrent;

    @NonNull
    public final AppCompatTextView tvInstallmentLimitCurrent;

    @NonNull
    public final LinearLayout llCreditLimitsSettings;

    @NonNull
    public final LinearLayout llRedistributeLimits;

    @NonNull
    public final LinearLayout llRedistributeLimitsRow;

    @NonNull
    public final LinearLayout llRedistributeLimitsContainer;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Parameter order differs from field order and must match the call at the end of bind:
     * clToolBar, then the six text views in the order listed. Those six share AppCompatTextView,
     * so swapping any two compiles and crosses the fields.
     */
    private FragmentCreditsLimitSettigsNewBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvCurrentCommonLimitAmount,
            @NonNull AppCompatTextView tvHeaderCard,
            @NonNull AppCompatTextView tvHeaderInstallment,
            @NonNull AppCompatTextView tvRedistributeDescription,
            @NonNull AppCompatTextView tvRedistributeTitle,
            @NonNull AppCompatTextView tvScreenTitle) {
        this.tvScreenTitle = tvScreenTitle;
        this.tvRedistributeTitle = tvRedistributeTitle;
        this.tvRedistributeDescription = tvRedistributeDescription;
        this.tvHeaderInstallment = tvHeaderInstallment;
        this.tvHeaderCard = tvHeaderCard;
        this.tvCurrentCommonLimitAmount = tvCurrentCommonLimitAmount;
        this.clToolBar = clToolBar;
        // The assignment order does not matter, because the lookups below use the rootView
        // parameter, which is the same object stored here.
        this.rootView = rootView;
        // Each construction runs fourteen more tree searches after bind's seven. Because the
        // generic result is cast on assignment, a view with one of these ids of another class
        // throws ClassCastException from the constructor.
        this.cvCardInfo = ViewBindings.findChildViewById(rootView, R.id.cvCardInfo);
        this.ivChangeCreditLimit = ViewBindings.findChildViewById(rootView, R.id.ivChangeCreditLimit);
        this.ivHeaderBackground = ViewBindings.findChildViewById(rootView, R.id.ivHeaderBackground);
        this.ivRedistributeCreditLimit = ViewBindings.findChildViewById(rootView, R.id.ivRedistributeCreditLimit);
        this.vHeaderShape = ViewBindings.findChildViewById(rootView, R.id.vHeaderShape);
        this.tvCreditLimit = ViewBindings.findChildViewById(rootView, R.id.tvCreditLimit);
        this.tvCreditLimitTitle = ViewBindings.findChildViewById(rootView, R.id.tvCreditLimitTitle);
        this.tvCreditLimitCurrent = ViewBindings.findChildViewById(rootView, R.id.tvCreditLimitCurrent);
        this.tvInstallmentLimitCurrent = ViewBindings.findChildViewById(rootView, R.id.tvInstallmentLimitCurrent);
        this.llCreditLimitsSettings = ViewBindings.findChildViewById(rootView, R.id.llCreditLimitsSettings);
        this.llRedistributeLimits = ViewBindings.findChildViewById(rootView, R.id.llRedistributeLimits);
        this.llRedistributeLimitsRow = ViewBindings.findChildViewById(rootView, R.id.llRedistributeLimitsRow);
        this.llRedistributeLimitsContainer = ViewBindings.findChildViewById(rootView, R.id.llRedistributeLimitsContainer);
        // Looked up last and, like the thirteen before it, left null when the layout has no such
        // id.
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditsLimitSettigsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditsLimitSettigsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root, not the parent. The parent
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_credits_limit_settigs_new, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreditsLimitSettigsNewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is only a hint, so this explicit check turns a null root into a
        // NullPointerException with the message rootView before any lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // There is no labeled block here: each check throws on its own and names its id directly.
        // The first absent view in this order is the one reported, so if clToolBar is missing, the
        // other six are never searched.
        ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, R.id.clToolBar);
        if (clToolBar == null) {
            // getResourceName gives the id's package:type/entry name, and throws
            // Resources.NotFoundException for an id the resources lack.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clToolBar)));
        }
        AppCompatTextView tvCurrentCommonLimitAmount = ViewBindings.findChildViewById(rootView, R.id.tvCurrentCommonLimitAmount);
        if (tvCurrentCommonLimitAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvCurrentCommonLimitAmount)));
        }
        AppCompatTextView tvHeaderCard = ViewBindings.findChildViewById(rootView, R.id.tvHeaderCard);
        if (tvHeaderCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvHeaderCard)));
        }
        AppCompatTextView tvHeaderInstallment = ViewBindings.findChildViewById(rootView, R.id.tvHeaderInstallment);
        if (tvHeaderInstallment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvHeaderInstallment)));
        }
        AppCompatTextView tvRedistributeDescription = ViewBindings.findChildViewById(rootView, R.id.tvRedistributeDescription);
        if (tvRedistributeDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvRedistributeDescription)));
        }
        AppCompatTextView tvRedistributeTitle = ViewBindings.findChildViewById(rootView, R.id.tvRedistributeTitle);
        if (tvRedistributeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvRedistributeTitle)));
        }
        AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, R.id.tvScreenTitle);
        if (tvScreenTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvScreenTitle)));
        }
        // Reached once the seven checked views are found, while the remaining fourteen may still
        // be null. The cast requires the root to be a LinearLayout.
        return new FragmentCreditsLimitSettigsNewBinding((LinearLayout) rootView, clToolBar, tvCurrentCommonLimitAmount, tvHeaderCard, tvHeaderInstallment, tvRedistributeDescription, tvRedistributeTitle, tvScreenTitle);
    }
}
