/*
 * Wraps the sign-document layout: inflate creates the tree, and bind resolves the progress
 * include, the continue button, the back icon, the agreement switch, the toolbar and the title,
 * throwing on the first one that is absent. The progress view is wrapped by ProgressBinding.bind
 * before the remaining views are looked up. The card is resolved separately in the constructor and
 * is not among the views that bind requires.
 */
package com.bank;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_sign_document_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SignDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This holds the binding of the included progress layout rather than a plain view, and that
     * layout's views are reached through it.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final SwitchCompat swAgreement;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Unlike the other fields, bind does not check this one. It holds whatever findChildViewById
     * returns for R.id.card, which is null when the layout has no such view.
     */
    @NonNull
    public final MaterialCardView card;

    private SignDocumentBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatImageView ivBack,
            @NonNull SwitchCompat swAgreement,
            @NonNull LinearLayout llToolbar,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.progress = progress;
        this.btnContinue = btnContinue;
        this.ivBack = ivBack;
        this.swAgreement = swAgreement;
        this.llToolbar = llToolbar;
        this.tvTitle = tvTitle;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.card = ViewBindings.findChildViewById(rootView, R.id.card);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView below, while a given parent still supplies
        // layout params; attachToParent true needs that parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_sign_document_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignDocumentBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the view that is missing.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The include's root is wrapped right after it is found, before the next lookup
            // changes id. The resulting ProgressBinding is what the constructor stores.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.swAgreement;
            SwitchCompat swAgreement = ViewBindings.findChildViewById(rootView, id);
            if (swAgreement == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when all six checked views exist. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new SignDocumentBinding((LinearLayout) rootView, binding_progress, btnContinue, ivBack, swAgreement, llToolbar, tvTitle);
        }
        // For example, if swAgreement is absent, id is R.id.swAgreement, and the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
