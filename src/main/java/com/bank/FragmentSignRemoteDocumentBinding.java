/*
 * Inflates R.layout.fragment_sign_remote_document, or wraps an already inflated copy, and resolves
 * ten of its child views into public final fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so no instance exists unless every lookup found its view.
 * Lookups run in a fixed order and stop at the first absent view, whose resource name goes into
 * the thrown NullPointerException. The view under R.id.progress is stored as the result of
 * ProgressBinding.bind, and pdfView is typed only as View.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_sign_remote_document: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSignRemoteDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvEmailTitle;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final AppCompatImageView ivBtnBack;

    @NonNull
    public final AppCompatImageView ivBtnShare;

    /**
     * Typed only as View, so callers must cast it before using anything beyond the methods of
     * View.
     */
    @NonNull
    public final View pdfView;

    /**
     * Private; only bind calls it, once every view has been found, and it stores each argument as
     * given.
     */
    private FragmentSignRemoteDocumentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvEmailTitle,
            @NonNull AppCompatTextView tvToolbarTitle,
            @NonNull MaterialButton btnSign,
            @NonNull AppCompatEditText etEmail,
            @NonNull LinearLayout llToolbar,
            @NonNull ProgressBinding progress,
            @NonNull TextInputLayout tilEmail,
            @NonNull AppCompatImageView ivBtnBack,
            @NonNull AppCompatImageView ivBtnShare,
            @NonNull View pdfView) {
        this.rootView = rootView;
        this.tvEmailTitle = tvEmailTitle;
        this.tvToolbarTitle = tvToolbarTitle;
        this.btnSign = btnSign;
        this.etEmail = etEmail;
        this.llToolbar = llToolbar;
        this.progress = progress;
        this.tilEmail = tilEmail;
        this.ivBtnBack = ivBtnBack;
        this.ivBtnShare = ivBtnShare;
        this.pdfView = pdfView;
    }

    /**
     * Returns the root as the LinearLayout that bind cast it to, narrowing the View return type of
     * ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, nothing is attached and the root gets no LayoutParams built from a
     * parent.
     */
    @NonNull
    public static FragmentSignRemoteDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentSignRemoteDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because inflating with true would return parent
        // rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_sign_remote_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; otherwise the final cast throws ClassCastException even
     * though every lookup passed.
     */
    @NonNull
    public static FragmentSignRemoteDocumentBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvEmailTitle;
            AppCompatTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.btnSign;
            MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // This binds the progress view in the middle of the sequence, so ProgressBinding.bind
            // runs before tilEmail, ivBtnBack, ivBtnShare and pdfView are looked up.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.ivBtnBack;
            AppCompatImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBack == null) {
                break missingId;
            }

            id = R.id.ivBtnShare;
            AppCompatImageView ivBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnShare == null) {
                break missingId;
            }

            id = R.id.pdfView;
            View pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order; several neighbours
            // share a type, so a swap would compile but connect the wrong views.
            return new FragmentSignRemoteDocumentBinding((LinearLayout) rootView, tvEmailTitle, tvToolbarTitle, btnSign, etEmail, llToolbar, binding_progress, tilEmail, ivBtnBack, ivBtnShare, pdfView);
        }
        // Example: if etEmail is absent, the three lookups before it pass, id still holds
        // R.id.etEmail, and the message ends with its package:id/etEmail resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing, never by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
