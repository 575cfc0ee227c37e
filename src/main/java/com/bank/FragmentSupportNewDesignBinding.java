/*
 * Inflates R.layout.fragment_support_new_design, or wraps an already inflated copy, and resolves
 * sixteen of its child views into public final fields. Both inflate overloads end in bind, the
 * only caller of the private constructor, so no instance exists unless every lookup found its
 * view. bind checks the views one by one in a fixed order and, at the first absent view, throws
 * NullPointerException carrying that view's resource name. Unlike
 * FragmentSignRemoteDocumentBinding, which wraps its R.id.progress view in a ProgressBinding, this
 * class stores its progress view as a FrameLayout.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_support_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSupportNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view is resolved here; this class gives it no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvSupportMessengers;

    @NonNull
    public final ConstraintLayout clHeaderBlock;

    /**
     * Under this layout, R.id.progress must be a FrameLayout; if it were another class, the
     * assignment in bind would throw ClassCastException.
     */
    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvPhoneDescription;

    @NonNull
    public final AppCompatTextView tvPhoneTitle;

    @NonNull
    public final AppCompatTextView tvPhoneOtherCountryDescription;

    @NonNull
    public final AppCompatTextView tvPhoneOtherCountryTitle;

    @NonNull
    public final AppCompatTextView tvMailDescription;

    @NonNull
    public final AppCompatTextView tvMailTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialCardView mcvPhoneSupport;

    @NonNull
    public final MaterialCardView mcvPhoneOtherCountrySupport;

    @NonNull
    public final MaterialCardView mcvMailSupport;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * Private; bind calls it only with arguments already checked for null, and each argument is
     * stored as given.
     */
    private FragmentSupportNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSupportMessengers,
            @NonNull ConstraintLayout clHeaderBlock,
            @NonNull FrameLayout progress,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvPhoneDescription,
            @NonNull AppCompatTextView tvPhoneTitle,
            @NonNull AppCompatTextView tvPhoneOtherCountryDescription,
            @NonNull AppCompatTextView tvPhoneOtherCountryTitle,
            @NonNull AppCompatTextView tvMailDescription,
            @NonNull AppCompatTextView tvMailTitle,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialCardView mcvPhoneSupport,
            @NonNull MaterialCardView mcvPhoneOtherCountrySupport,
            @NonNull MaterialCardView mcvMailSupport,
            @NonNull AppCompatImageView ivTitleBackground,
            @NonNull AppCompatImageView ivSupportLogo) {
        this.rootView = rootView;
        this.rvSupportMessengers = rvSupportMessengers;
        this.clHeaderBlock = clHeaderBlock;
        this.progress = progress;
        this.tvScreenTitle = tvScreenTitle;
        this.tvPhoneDescription = tvPhoneDescription;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvPhoneOtherCountryDescription = tvPhoneOtherCountryDescription;
        this.tvPhoneOtherCountryTitle = tvPhoneOtherCountryTitle;
        this.tvMailDescription = tvMailDescription;
        this.tvMailTitle = tvMailTitle;
        this.ivBack = ivBack;
        this.mcvPhoneSupport = mcvPhoneSupport;
        this.mcvPhoneOtherCountrySupport = mcvPhoneOtherCountrySupport;
        this.mcvMailSupport = mcvMailSupport;
        this.ivTitleBackground = ivTitleBackground;
        this.ivSupportLogo = ivSupportLogo;
    }

    /**
     * Returns the root as the LinearLayout that bind cast it to, narrowing the View return type of
     * ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and no LayoutParams come from a parent.
     */
    @NonNull
    public static FragmentSupportNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentSupportNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached even when attaching, because inflating with true would
        // return parent; adding it afterwards keeps the layout root as what bind receives.
        View root = inflater.inflate(R.layout.fragment_support_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the closing cast throws ClassCastException once all
     * sixteen lookups pass. Each lookup assigns to a variable of the field's type, so a view found
     * under the right id but of another class throws ClassCastException at that step instead of
     * being reported as missing.
     */
    @NonNull
    public static FragmentSupportNewDesignBinding bind(@NonNull View rootView) {
        // Each step sets this before it searches, so after a break it names the failed lookup.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.rvSupportMessengers;
            RecyclerView rvSupportMessengers = ViewBindings.findChildViewById(rootView, id);
            if (rvSupportMessengers == null) {
                break missingId;
            }

            id = R.id.clHeaderBlock;
            ConstraintLayout clHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderBlock == null) {
                break missingId;
            }

            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneDescription;
            AppCompatTextView tvPhoneDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneDescription == null) {
                break missingId;
            }

            id = R.id.tvPhoneTitle;
            AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneOtherCountryDescription;
            AppCompatTextView tvPhoneOtherCountryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOtherCountryDescription == null) {
                break missingId;
            }

            id = R.id.tvPhoneOtherCountryTitle;
            AppCompatTextView tvPhoneOtherCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOtherCountryTitle == null) {
                break missingId;
            }

            id = R.id.tvMailDescription;
            AppCompatTextView tvMailDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMailDescription == null) {
                break missingId;
            }

            id = R.id.tvMailTitle;
            AppCompatTextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMailTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Example: if mcvPhoneSupport is absent, the eleven lookups before it pass, id holds
            // R.id.mcvPhoneSupport, and the thrown message ends with that id's resource name.
            id = R.id.mcvPhoneSupport;
            MaterialCardView mcvPhoneSupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvPhoneSupport == null) {
                break missingId;
            }

            id = R.id.mcvPhoneOtherCountrySupport;
            MaterialCardView mcvPhoneOtherCountrySupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvPhoneOtherCountrySupport == null) {
                break missingId;
            }

            id = R.id.mcvMailSupport;
            MaterialCardView mcvMailSupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvMailSupport == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            AppCompatImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order; most arguments are
            // AppCompatTextView or AppCompatImageView, so swapping two of the same type would
            // compile yet tie fields to the wrong views.
            return new FragmentSupportNewDesignBinding((LinearLayout) rootView, rvSupportMessengers, clHeaderBlock, progress, tvScreenTitle, tvPhoneDescription, tvPhoneTitle, tvPhoneOtherCountryDescription, tvPhoneOtherCountryTitle, tvMailDescription, tvMailTitle, ivBack, mcvPhoneSupport, mcvPhoneOtherCountrySupport, mcvMailSupport, ivTitleBackground,
                    ivSupportLogo);
        }
        // Converts id into its package:type/entry form, so the message shows the readable id name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so callers learn which view was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
