/*
 * Gives the contract layout typed access to a toolbar container, a back icon, a title, a share
 * button, a PdfView and a nested progress block. inflate inflates the layout unattached,
 * optionally adds it to a parent, and passes the root to bind. bind checks six ids in a fixed
 * order and either returns a complete binding or throws an exception naming the first missing id.
 * The progress child is not kept as a raw view: bind hands it to ProgressBinding.bind and stores
 * that nested binding instead.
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

import com.bank.creditdnepr.ui_new_design.pdf.PdfView;
import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_contract: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentContractBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding built from the child with id progress, not that child view itself.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final PdfView pdfView;

    /**
     * Private and called only from bind once all six lookups have succeeded. The order of the
     * arguments must match the call at the end of bind.
     */
    private FragmentContractBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnShare,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout clToolBar,
            @NonNull PdfView pdfView) {
        this.rootView = rootView;
        this.progress = progress;
        this.btnShare = btnShare;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.clToolBar = clToolBar;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root rather than the parent. The
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_contract, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContractBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. If btnShare is absent, progress has already been
        // found and wrapped, yet the exception reports btnShare.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Runs before the later lookups, so the nested binding is built even when a later id
            // then turns out to be missing. Nothing here catches what ProgressBinding.bind throws,
            // so such a failure leaves bind directly rather than through the message below.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.pdfView;
            // Like every lookup, the generic result is cast on assignment, so a view with this id
            // that is not a PdfView throws ClassCastException here.
            PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new FragmentContractBinding((LinearLayout) rootView, binding_progress, btnShare, ivBack, tvTitle, clToolBar, pdfView);
        }
        // getResourceName throws Resources.NotFoundException if the id has no entry in the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
