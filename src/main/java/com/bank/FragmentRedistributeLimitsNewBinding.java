/*
 * Gives typed access to the views of the limit redistribution screen: two sliders with their
 * amount, minimum and maximum texts, the cards around them, a toolbar, a background, a save button
 * and a progress block. inflate creates the tree from the layout resource and passes its root to
 * bind, and bind can also take a tree built elsewhere. bind looks up twenty ids in a fixed order,
 * checking each for null. The last lookup is wrapped in a ProgressBinding. Any missing view stops
 * the lookups and raises an exception naming that id. When every view is present, the private
 * constructor stores the views in final fields, and getRoot returns the top LinearLayout.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_redistribute_limits_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentRedistributeLimitsNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvRedistributeCardLimitTitle;

    @NonNull
    public final AppCompatTextView tvRedistributeInstallmentLimitTitle;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final MaterialButton btnSaveRedistribution;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final Slider sliderRedistributeCardAmount;

    @NonNull
    public final Slider sliderRedistributeInstallmentAmount;

    @NonNull
    public final AppCompatTextView tvRedistributeCardAmount;

    @NonNull
    public final AppCompatTextView tvRedistributeInstallmentAmount;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final ShapeableImageView ivBackground;

    @NonNull
    public final MaterialCardView vBackgroundShape;

    @NonNull
    public final MaterialCardView cvCardLimit;

    @NonNull
    public final MaterialCardView cvInstallmentLimit;

    @NonNull
    public final AppCompatTextView tvCardMinAmount;

    @NonNull
    public final AppCompatTextView tvCardMaxAmount;

    @NonNull
    public final AppCompatTextView tvInstallmentMinAmount;

    @NonNull
    public final AppCompatTextView tvInstallmentMaxAmount;

    @NonNull
    public final AppCompatTextView tvNextRedistribution;

    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Private, so instances come only from bind once all twenty lookups have succeeded. The last
     * argument is the nested ProgressBinding, not the found view.
     */
    private FragmentRedistributeLimitsNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvRedistributeCardLimitTitle,
            @NonNull AppCompatTextView tvRedistributeInstallmentLimitTitle,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull MaterialButton btnSaveRedistribution,
            @NonNull AppCompatImageView ivBack,
            @NonNull Slider sliderRedistributeCardAmount,
            @NonNull Slider sliderRedistributeInstallmentAmount,
            @NonNull AppCompatTextView tvRedistributeCardAmount,
            @NonNull AppCompatTextView tvRedistributeInstallmentAmount,
            @NonNull ConstraintLayout clToolBar,
            @NonNull ShapeableImageView ivBackground,
            @NonNull MaterialCardView vBackgroundShape,
            @NonNull MaterialCardView cvCardLimit,
            @NonNull MaterialCardView cvInstallmentLimit,
            @NonNull AppCompatTextView tvCardMinAmount,
            @NonNull AppCompatTextView tvCardMaxAmount,
            @NonNull AppCompatTextView tvInstallmentMinAmount,
            @NonNull AppCompatTextView tvInstallmentMaxAmount,
            @NonNull AppCompatTextView tvNextRedistribution,
            @NonNull ProgressBinding progressLayout) {
        this.rootView = rootView;
        this.tvRedistributeCardLimitTitle = tvRedistributeCardLimitTitle;
        this.tvRedistributeInstallmentLimitTitle = tvRedistributeInstallmentLimitTitle;
        this.tvScreenTitle = tvScreenTitle;
        this.btnSaveRedistribution = btnSaveRedistribution;
        this.ivBack = ivBack;
        this.sliderRedistributeCardAmount = sliderRedistributeCardAmount;
        this.sliderRedistributeInstallmentAmount = sliderRedistributeInstallmentAmount;
        this.tvRedistributeCardAmount = tvRedistributeCardAmount;
        this.tvRedistributeInstallmentAmount = tvRedistributeInstallmentAmount;
        this.clToolBar = clToolBar;
        this.ivBackground = ivBackground;
        this.vBackgroundShape = vBackgroundShape;
        this.cvCardLimit = cvCardLimit;
        this.cvInstallmentLimit = cvInstallmentLimit;
        this.tvCardMinAmount = tvCardMinAmount;
        this.tvCardMaxAmount = tvCardMaxAmount;
        this.tvInstallmentMinAmount = tvInstallmentMinAmount;
        this.tvInstallmentMaxAmount = tvInstallmentMaxAmount;
        this.tvNextRedistribution = tvNextRedistribution;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedistributeLimitsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is inflated without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedistributeLimitsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build the root's layout params for it. The
        // root is not added to parent until the next step.
        View root = inflater.inflate(R.layout.fragment_redistribute_limits_new, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; parent must then be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedistributeLimitsNewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvRedistributeCardLimitTitle;
            // Each lookup is assigned to a typed variable, so a view of a different class under
            // its id throws ClassCastException at that line instead of breaking out.
            AppCompatTextView tvRedistributeCardLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRedistributeCardLimitTitle == null) {
                break missingId;
            }

            id = R.id.tvRedistributeInstallmentLimitTitle;
            AppCompatTextView tvRedistributeInstallmentLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRedistributeInstallmentLimitTitle == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.btnSaveRedistribution;
            MaterialButton btnSaveRedistribution = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveRedistribution == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.sliderRedistributeCardAmount;
            // For example, if the eight views before it are found but this slider is not, id is
            // left as R.id.sliderRedistributeCardAmount. The remaining twelve ids are then never
            // searched.
            Slider sliderRedistributeCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (sliderRedistributeCardAmount == null) {
                break missingId;
            }

            id = R.id.sliderRedistributeInstallmentAmount;
            Slider sliderRedistributeInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (sliderRedistributeInstallmentAmount == null) {
                break missingId;
            }

            id = R.id.tvRedistributeCardAmount;
            AppCompatTextView tvRedistributeCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRedistributeCardAmount == null) {
                break missingId;
            }

            id = R.id.tvRedistributeInstallmentAmount;
            AppCompatTextView tvRedistributeInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRedistributeInstallmentAmount == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.vBackgroundShape;
            MaterialCardView vBackgroundShape = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundShape == null) {
                break missingId;
            }

            id = R.id.cvCardLimit;
            MaterialCardView cvCardLimit = ViewBindings.findChildViewById(rootView, id);
            // Every id is searched from the root and not from inside a card, so this order does
            // not reflect how the cards and their texts are nested.
            if (cvCardLimit == null) {
                break missingId;
            }

            id = R.id.cvInstallmentLimit;
            MaterialCardView cvInstallmentLimit = ViewBindings.findChildViewById(rootView, id);
            if (cvInstallmentLimit == null) {
                break missingId;
            }

            id = R.id.tvCardMinAmount;
            AppCompatTextView tvCardMinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardMinAmount == null) {
                break missingId;
            }

            id = R.id.tvCardMaxAmount;
            AppCompatTextView tvCardMaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardMaxAmount == null) {
                break missingId;
            }

            id = R.id.tvInstallmentMinAmount;
            AppCompatTextView tvInstallmentMinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentMinAmount == null) {
                break missingId;
            }

            id = R.id.tvInstallmentMaxAmount;
            AppCompatTextView tvInstallmentMaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentMaxAmount == null) {
                break missingId;
            }

            id = R.id.tvNextRedistribution;
            AppCompatTextView tvNextRedistribution = ViewBindings.findChildViewById(rootView, id);
            if (tvNextRedistribution == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // Fetched as a plain View because it is passed to ProgressBinding.bind rather than
            // stored. It is the last id checked, so a missing progress layout is reported only
            // when every other view exists.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Runs only after the nineteen earlier views were found. A missing view earlier in the
            // order ends bind before ProgressBinding.bind is ever called for this subtree.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            // The cast requires the root passed to bind to be a LinearLayout, otherwise it throws
            // ClassCastException. The nested binding goes in as the last argument.
            return new FragmentRedistributeLimitsNewBinding((LinearLayout) rootView, tvRedistributeCardLimitTitle, tvRedistributeInstallmentLimitTitle, tvScreenTitle, btnSaveRedistribution, ivBack, sliderRedistributeCardAmount, sliderRedistributeInstallmentAmount, tvRedistributeCardAmount, tvRedistributeInstallmentAmount, clToolBar, ivBackground, vBackgroundShape, cvCardLimit, cvInstallmentLimit, tvCardMinAmount, tvCardMaxAmount, tvInstallmentMinAmount, tvInstallmentMaxAmount, tvNextRedistribution, binding_progressLayout);
        }
        // getResourceName gives the package:id/entry name of the last id tried, which is the one
        // that was missing. The exception replaces a null return from this @NonNull method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
