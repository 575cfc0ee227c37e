/*
 * Turns one layout, whose root must be a LinearLayout, into an object with a typed field for each
 * of its eleven named child views. Both inflate overloads inflate the layout and pass the root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks the views up
 * one by one in a fixed order and calls the private constructor only after all are found, so a
 * built instance never holds null. The first absent id ends the lookups and is reported by
 * resource name in a NullPointerException.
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
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_tax_residency_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentTaxResidencyInfoBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatTextView tvAddCountry;

    @NonNull
    public final LinearLayout llTaxResidencyInfoContainer;

    @NonNull
    public final MaterialCardView mcvAddCountry;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Private, so every instance comes from bind after all eleven lookups have returned non-null
     * views.
     */
    private FragmentTaxResidencyInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatTextView tvAddCountry,
            @NonNull LinearLayout llTaxResidencyInfoContainer,
            @NonNull MaterialCardView mcvAddCountry,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.tvAddCountry = tvAddCountry;
        this.llTaxResidencyInfoContainer = llTaxResidencyInfoContainer;
        this.mcvAddCountry = mcvAddCountry;
        this.llProgressContainer = llProgressContainer;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to build layout params from,
     * and the caller must attach the root itself.
     */
    @NonNull
    public static FragmentTaxResidencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaxResidencyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // left to addView because inflating with attach set returns the parent, and bind needs the
        // layout's own root. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tax_residency_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, so if both btnNext and ivBack are absent only btnNext is
     * reported. If every view is found but rootView is not a LinearLayout, the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentTaxResidencyInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnNext;
            // findChildViewById returns null when no view below rootView has the id. Its result is
            // cast to the declared type, so a view with this id but of another class throws
            // ClassCastException here instead of ending the block.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tvAddCountry;
            AppCompatTextView tvAddCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCountry == null) {
                break missingId;
            }

            id = R.id.llTaxResidencyInfoContainer;
            LinearLayout llTaxResidencyInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTaxResidencyInfoContainer == null) {
                break missingId;
            }

            id = R.id.mcvAddCountry;
            MaterialCardView mcvAddCountry = ViewBindings.findChildViewById(rootView, id);
            if (mcvAddCountry == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            return new FragmentTaxResidencyInfoBinding((LinearLayout) rootView, btnNext, tvAddCountry, llTaxResidencyInfoContainer, mcvAddCountry, llProgressContainer, ivClose, tvTitle, tvDescription, ivBack, ivSupportLogo, clToolBar);
        }
        // getResourceName returns the full name in package:type/entry form, so the message names
        // the exact id that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
