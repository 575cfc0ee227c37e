/*
 * Wraps the success_dialog layout: a LinearLayout root with thirteen required children, among them
 * a BlurView, text views, image views, buttons and two card containers. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by id in a fixed
 * order, stops at the first one missing and throws NullPointerException naming it, and otherwise
 * hands all thirteen views to the private constructor. Callers then reach the views through the
 * public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.success_dialog: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SuccessDialogBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so the layout's top element must be one for bind's cast to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once in the constructor, so a binding keeps pointing at
     * the same views for its whole life.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView imgCardInfoRightImage;

    @NonNull
    public final AppCompatTextView textProgramRequisties;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialCardView containerView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialButton btnCreateTemplate;

    @NonNull
    public final MaterialCardView containerViewCpf;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatImageView ivCommunalProviderLogo;

    @NonNull
    public final AppCompatTextView tvAmount;

    /**
     * Private, with bind as its only caller, which passes only views it has already checked for
     * null.
     */
    private SuccessDialogBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView imgCardInfoRightImage,
            @NonNull AppCompatTextView textProgramRequisties,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialCardView containerView,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialButton btnCreateTemplate,
            @NonNull MaterialCardView containerViewCpf,
            @NonNull AppCompatTextView txtTitle,
            @NonNull AppCompatImageView ivCommunalProviderLogo,
            @NonNull AppCompatTextView tvAmount) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.title = title;
        this.imgCardInfoRightImage = imgCardInfoRightImage;
        this.textProgramRequisties = textProgramRequisties;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.containerView = containerView;
        this.btnDone = btnDone;
        this.btnCreateTemplate = btnCreateTemplate;
        this.containerViewCpf = containerViewCpf;
        this.txtTitle = txtTitle;
        this.ivCommunalProviderLogo = ivCommunalProviderLogo;
        this.tvAmount = tvAmount;
    }

    /**
     * Returns the same view that was inflated or passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // it, while attaching waits for the check below.
        View root = inflater.inflate(R.layout.success_dialog, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path goes through bind, so a layout lacking a child fails here and not
        // when a field is first used.
        return bind(root);
    }

    /**
     * Each id is searched among the views under rootView.
     */
    @NonNull
    public static SuccessDialogBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // This order decides which missing view is reported: with both title and tvAmount
            // absent, the message names title, since the lookup stops at the second check.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.imgCardInfoRightImage;
            AppCompatImageView imgCardInfoRightImage = ViewBindings.findChildViewById(rootView, id);
            if (imgCardInfoRightImage == null) {
                break missingId;
            }

            id = R.id.textProgramRequisties;
            AppCompatTextView textProgramRequisties = ViewBindings.findChildViewById(rootView, id);
            if (textProgramRequisties == null) {
                break missingId;
            }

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

            // containerView and containerViewCpf are separate ids, each checked by its own lookup,
            // and both are required.
            id = R.id.containerView;
            MaterialCardView containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnCreateTemplate;
            MaterialButton btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTemplate == null) {
                break missingId;
            }

            id = R.id.containerViewCpf;
            MaterialCardView containerViewCpf = ViewBindings.findChildViewById(rootView, id);
            if (containerViewCpf == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.ivCommunalProviderLogo;
            AppCompatImageView ivCommunalProviderLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunalProviderLogo == null) {
                break missingId;
            }

            // tvAmount is the last check, so passing it means all thirteen views were found.
            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other root type; the
            // child views are already typed by the generic lookup.
            return new SuccessDialogBinding((LinearLayout) rootView, blurView, title, imgCardInfoRightImage, textProgramRequisties, btnConfirm, btnCancel, containerView, btnDone, btnCreateTemplate, containerViewCpf, txtTitle, ivCommunalProviderLogo, tvAmount);
        }
        // Reached only by a break, when id still holds the id that was not found; getResourceName
        // gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller either gets a binding with every field
        // set or gets no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
