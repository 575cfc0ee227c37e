/*
 * Binds the check_box_item row layout, a LinearLayout root holding six views, to typed fields.
 * bind rejects a null root, then looks up each view inside it in turn and throws at the first
 * absent id, naming that id through getResourceName. inflate leads into the same bind. Each check
 * throws on its own, so the order of the lookups decides which id an error reports.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.check_box_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CheckBoxItemBinding implements ViewBinding {
    /**
     * Root of the row; getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final AppCompatImageView ivRadioButton;

    @NonNull
    public final ConstraintLayout clCheckBoxBlock;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Parameters arrive in bind's lookup order, which differs from the field order; the
     * assignments go by name, so the difference has no effect.
     */
    private CheckBoxItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCheckBoxBlock,
            @NonNull AppCompatImageView ivRadioButton,
            @NonNull LinearLayout llInfo,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle,
            @NonNull MaterialCardView cardView) {
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.llInfo = llInfo;
        this.ivRadioButton = ivRadioButton;
        this.clCheckBoxBlock = clCheckBoxBlock;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the same as inflate(inflater, null, false).
     */
    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching, if asked for, is done by the
        // addView below.
        View root = inflater.inflate(R.layout.check_box_item, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        // A null passed despite @NonNull fails here with the message rootView, before any lookup
        // runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Searches only below rootView, and the first failing lookup throws, so a missing llInfo
        // is reported even if tvTitle is also missing.
        ConstraintLayout clCheckBoxBlock = ViewBindings.findChildViewById(rootView, R.id.clCheckBoxBlock);
        if (clCheckBoxBlock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clCheckBoxBlock)));
        }
        AppCompatImageView ivRadioButton = ViewBindings.findChildViewById(rootView, R.id.ivRadioButton);
        if (ivRadioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivRadioButton)));
        }
        LinearLayout llInfo = ViewBindings.findChildViewById(rootView, R.id.llInfo);
        if (llInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llInfo)));
        }
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDescription)));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardView)));
        }
        // Cast to LinearLayout only after all six views were found; any other root type throws
        // ClassCastException.
        return new CheckBoxItemBinding((LinearLayout) rootView, clCheckBoxBlock, ivRadioButton, llInfo, tvDescription, tvTitle, cardView);
    }
}
