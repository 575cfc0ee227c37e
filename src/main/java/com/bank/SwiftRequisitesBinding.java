/*
 * Wraps the swift_requisites layout: two buttons, an image, a RecyclerView and an included
 * progress layout, the last held as its own nested ProgressBinding. bind looks up each view in the
 * constructor's order, wraps the progress view as soon as it is found, and builds the binding once
 * every lookup succeeds. The first missing view raises a NullPointerException carrying its
 * resource name.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.swift_requisites: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SwiftRequisitesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view, so callers reach the included layout's own views
     * through it.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnContinueAgreement;

    @NonNull
    public final MaterialButton btnSendRequisites;

    @NonNull
    public final AppCompatImageView ivClearSelectedTags;

    @NonNull
    public final RecyclerView rvTransactions;

    private SwiftRequisitesBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnContinueAgreement,
            @NonNull MaterialButton btnSendRequisites,
            @NonNull AppCompatImageView ivClearSelectedTags,
            @NonNull RecyclerView rvTransactions) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnContinueAgreement = btnContinueAgreement;
        this.btnSendRequisites = btnSendRequisites;
        this.ivClearSelectedTags = ivClearSelectedTags;
        this.rvTransactions = rvTransactions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwiftRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwiftRequisitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView does it afterwards, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.swift_requisites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwiftRequisitesBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            // Fetched as plain View, since what is stored is the ProgressBinding built over it,
            // not the view itself.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Runs before the later lookups, so the nested binding is already built even when a
            // later view turns out to be missing and the whole call throws.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            // Because layoutProgress is checked first, a layout lacking both it and
            // btnSendRequisites reports layoutProgress.
            id = R.id.btnContinueAgreement;
            MaterialButton btnContinueAgreement = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueAgreement == null) {
                break missingId;
            }

            id = R.id.btnSendRequisites;
            MaterialButton btnSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRequisites == null) {
                break missingId;
            }

            id = R.id.ivClearSelectedTags;
            AppCompatImageView ivClearSelectedTags = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSelectedTags == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            // The nested binding is passed in place of the raw view; the cast to LinearLayout
            // throws ClassCastException if the root is another class.
            return new SwiftRequisitesBinding((LinearLayout) rootView, binding_layoutProgress, btnContinueAgreement, btnSendRequisites, ivClearSelectedTags, rvTransactions);
        }
        // id holds the last id tried, which is the missing one, and getResourceName gives its
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
