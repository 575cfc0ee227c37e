/*
 * Turns an inflated bnpl_payment_info_layout_list view tree into a typed holder of nine child
 * views, one of which, layoutProgress, is kept as its own ProgressBinding. Both inflate overloads
 * end in bind. bind looks up each id below the root in a fixed order and passes all results to the
 * private constructor, so an instance exists only when every view was found. The first absent id
 * stops the search and is reported by its resource name in a NullPointerException. Every field is
 * final and set once.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.bnpl_payment_info_layout_list: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BnplPaymentInfoLayoutListBinding implements ViewBinding {
    /**
     * Only the root is private; callers reach it through getRoot, typed as the LinearLayout that
     * bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View skinView;

    /**
     * Not a view but the binding of the included progress layout, built in bind from the view
     * found under R.id.layoutProgress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final MaterialCardView mcvOpenNewTemplateBlock;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    /**
     * Private, so instances come only from bind. Its parameter order must match the new call at
     * the end of bind: four parameters are MaterialButton, so swapping two still compiles and
     * binds the wrong button.
     */
    private BnplPaymentInfoLayoutListBinding(@NonNull LinearLayout rootView,
            @NonNull View skinView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnCancel,
            @NonNull View templatesShimmer,
            @NonNull RecyclerView rvTemplates,
            @NonNull MaterialCardView mcvOpenNewTemplateBlock,
            @NonNull MaterialButton btnShare,
            @NonNull MaterialButton btnConfirmCreditLimit) {
        this.rootView = rootView;
        this.skinView = skinView;
        this.layoutProgress = layoutProgress;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.templatesShimmer = templatesShimmer;
        this.rvTemplates = rvTemplates;
        this.mcvOpenNewTemplateBlock = mcvOpenNewTemplateBlock;
        this.btnShare = btnShare;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BnplPaymentInfoLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_width and layout_height become no LayoutParams at
        // inflation; the view gets them only when a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BnplPaymentInfoLayoutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only supplies LayoutParams and
        // the call returns the layout's own root, which bind needs; with true it would return
        // parent instead.
        View root = inflater.inflate(R.layout.bnpl_payment_info_layout_list, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null; attaching
            // happens before bind, so if bind throws, the root is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BnplPaymentInfoLayoutListBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.skinView;
            // findChildViewById searches the children of the root, not the root itself, and
            // returns null for a root that is not a ViewGroup. Its generic result is cast at each
            // assignment, so a view of another class under one of these ids throws
            // ClassCastException instead of reaching the null check.
            View skinView = ViewBindings.findChildViewById(rootView, id);
            if (skinView == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Bound as soon as its view is found, so the constructor receives the ProgressBinding
            // rather than the raw view.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.templatesShimmer;
            View templatesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (templatesShimmer == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.mcvOpenNewTemplateBlock;
            MaterialCardView mcvOpenNewTemplateBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvOpenNewTemplateBlock == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires the inflated root to
            // be a LinearLayout and throws ClassCastException otherwise.
            return new BnplPaymentInfoLayoutListBinding((LinearLayout) rootView, skinView, binding_layoutProgress, btnConfirm, btnCancel, templatesShimmer, rvTemplates, mcvOpenNewTemplateBlock, btnShare, btnConfirmCreditLimit);
        }
        // Example: if btnShare is absent, id still holds R.id.btnShare when the block is left, so
        // the message ends in that entry's full name in package:id/btnShare form, and
        // btnConfirmCreditLimit is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
