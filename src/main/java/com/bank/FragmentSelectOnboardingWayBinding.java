/*
 * Gives typed access to the views of the select-onboarding-way layout. Either inflate overload
 * inflates the layout and passes its root to bind, which looks up ten views one id at a time and
 * throws a NullPointerException naming the first one it cannot find. The constructor only stores
 * what bind hands it, so each field has passed that null check.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_select_onboarding_way: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSelectOnboardingWayBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout, and the value getRoot returns; it is private,
     * so only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only route in. Most parameters share a type with a neighbour, so
     * bind's call must keep this exact order: swapping ivClose and ivLogo, for instance, still
     * compiles but puts each view in the wrong field.
     */
    private FragmentSelectOnboardingWayBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.ivSupportLogo = ivSupportLogo;
        this.llContainer = llContainer;
        this.llProgressContainer = llProgressContainer;
        this.tvDescription = tvDescription;
        this.tvProgressTitle = tvProgressTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectOnboardingWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectOnboardingWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so the call returns the layout's own root
        // instead of the parent; the parent still lends layout params, and attaching is done by
        // addView below.
        View root = inflater.inflate(R.layout.fragment_select_onboarding_way, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the cast before construction throws ClassCastException.
     * Lookups run in the written order, so if several views are absent the error names the
     * earliest: with ivLogo and tvTitle both absent it names ivLogo.
     */
    @NonNull
    public static FragmentSelectOnboardingWayBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new FragmentSelectOnboardingWayBinding((LinearLayout) rootView, clToolBar, ivBack, ivClose, ivLogo, ivSupportLogo, llContainer, llProgressContainer, tvDescription, tvProgressTitle, tvTitle);
        }
        // getResourceName yields the package:type/entry form, so an absent llContainer gives a
        // message ending in :id/llContainer; an id unknown to these resources throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind or inflate never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
