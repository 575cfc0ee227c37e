/*
 * Wraps a view tree inflated from R.layout.fragment_sign_installment_new so callers get its views
 * as typed fields, with the view under R.id.progress wrapped in its own ProgressBinding. inflate
 * builds the tree and hands its root to bind. bind checks each required id in order, throws at the
 * first absent one, and otherwise builds the binding, which requires a LinearLayout root.
 */
package com.bank.creditdnepr.databinding;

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

import com.bank.ProgressBinding;
import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_sign_installment_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSignInstallmentNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the ProgressBinding made from the view found under R.id.progress, not the view itself.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvConfirmTitile;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivShare;

    private FragmentSignInstallmentNewBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvConfirmTitile,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivShare) {
        this.rootView = rootView;
        this.progress = progress;
        this.btnContinue = btnContinue;
        this.tvScreenTitle = tvScreenTitle;
        this.tvConfirmTitile = tvConfirmTitile;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInstallmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInstallmentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is set to false so inflate returns the layout's own root for bind. If
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_sign_installment_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInstallmentNewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progress;
            // Looked up as a plain View because it is only handed on to ProgressBinding.bind. It
            // is checked first, so a missing progress view stops the walk before btnContinue is
            // searched.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Runs before any later id is checked, so anything ProgressBinding.bind throws leaves
            // this method at once, before btnContinue, tvScreenTitle and the rest are looked up.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvConfirmTitile;
            AppCompatTextView tvConfirmTitile = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmTitile == null) {
                break missingId;
            }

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

            id = R.id.ivShare;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // The ProgressBinding, not the raw progress view, is passed on. The cast to
            // LinearLayout comes only after every check passed.
            return new FragmentSignInstallmentNewBinding((LinearLayout) rootView, binding_progress, btnContinue, tvScreenTitle, tvConfirmTitile, clToolBar, ivBack, ivShare);
        }
        // Worked case: with progress present but ivShare absent, id holds R.id.ivShare here, and
        // the message ends with ivShare's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
