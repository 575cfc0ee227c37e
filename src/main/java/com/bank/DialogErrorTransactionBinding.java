/*
 * Binds the views of the dialog_error_transaction layout to typed fields for the code that shows
 * this dialog. The inflate methods build the tree and pass its root to bind, which finds six views
 * by id in order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id it could not find. getRoot returns the root, a
 * LinearLayout, under which every other field was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_error_transaction: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogErrorTransactionBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to LinearLayout by bind; only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialCardView cvDialog;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * Private; bind calls it only after all six lookups return non-null, so no field here is null.
     */
    private DialogErrorTransactionBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatImageView ivIcon,
            @NonNull MaterialButton btnClose,
            @NonNull MaterialCardView cvDialog,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.ivIcon = ivIcon;
        this.btnClose = btnClose;
        this.cvDialog = cvDialog;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always passes a null parent and false, so the result is detached and the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static DialogErrorTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is called on it after
     * inflating.
     */
    @NonNull
    public static DialogErrorTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, so bind receives the view it expects.
        View root = inflater.inflate(R.layout.dialog_error_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order matters for error reports: if ivIcon and tvTitle are both missing, the message
     * names ivIcon, whose check runs first.
     */
    @NonNull
    public static DialogErrorTransactionBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cvDialog;
            MaterialCardView cvDialog = ViewBindings.findChildViewById(rootView, id);
            if (cvDialog == null) {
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

            // The cast requires the layout's root element to be a LinearLayout; another root class
            // throws ClassCastException here even though every lookup passed.
            return new DialogErrorTransactionBinding((LinearLayout) rootView, blurView, ivIcon, btnClose, cvDialog, tvTitle, tvDescription);
        }
        // id still holds the value set just before the failed lookup, so the resource name in the
        // message is that of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
