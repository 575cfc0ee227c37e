/*
 * Gives typed access to the views of the fragment_consent_form layout. Both inflate methods end in
 * bind, which first rejects a null root and then finds seven views in the order btnNext,
 * clToolBar, ivBack, ivLogo, ivSupportLogo, llContainerSteps, tvTitle. Each lookup throws at once
 * if its view is missing, so no labelled block or shared id variable is needed. The private
 * constructor takes the views in that same order, while the fields are declared in a different
 * order.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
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
 * Binding for R.layout.fragment_consent_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentConsentFormBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llContainerSteps;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Private, so instances come only from bind; its parameters follow bind's lookup order rather
     * than the field order, so a new view must be added in matching places in both.
     */
    private FragmentConsentFormBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull LinearLayout llContainerSteps,
            @NonNull AppCompatTextView tvTitle) {
        this.tvTitle = tvTitle;
        this.llContainerSteps = llContainerSteps;
        this.ivLogo = ivLogo;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.clToolBar = clToolBar;
        this.btnNext = btnNext;
        // The root is assigned last; nothing in the constructor reads the fields, so the
        // assignment order has no effect.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsentFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is forced to false so the inflater can use parent for the root's layout params;
     * attachToParent true then needs a non-null parent for addView.
     */
    @NonNull
    public static FragmentConsentFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_consent_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsentFormBinding bind(@NonNull View rootView) {
        // Turns a null root into a NullPointerException whose message is just "rootView", before
        // any lookup or getResources call is made on it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
        if (btnNext == null) {
            // Each missing view throws at once, so only the first absent one in lookup order is
            // reported; for example, if both ivBack and tvTitle are missing, the message names
            // ivBack in package:type/entry form.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnNext)));
        }
        ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, R.id.clToolBar);
        if (clToolBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clToolBar)));
        }
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivBack)));
        }
        AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }
        AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, R.id.ivSupportLogo);
        if (ivSupportLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivSupportLogo)));
        }
        // Typed as LinearLayout, so a view with this id of another class throws ClassCastException
        // here rather than producing the missing-view message.
        LinearLayout llContainerSteps = ViewBindings.findChildViewById(rootView, R.id.llContainerSteps);
        if (llContainerSteps == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llContainerSteps)));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }
        // Reached only when all seven views are found; the cast needs a LinearLayout root.
        return new FragmentConsentFormBinding((LinearLayout) rootView, btnNext, clToolBar, ivBack, ivLogo, ivSupportLogo, llContainerSteps, tvTitle);
    }
}
