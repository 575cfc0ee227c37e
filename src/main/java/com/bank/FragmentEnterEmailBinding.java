/*
 * Binds the email entry screen. inflate builds the layout and hands its root to bind, which finds
 * six required views in a fixed order and passes them to the constructor. The first id not found
 * makes bind throw a NullPointerException with that id's resource name. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_enter_email: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEnterEmailBinding implements ViewBinding {
    /**
     * Kept for getRoot. clToolBar below is a second ConstraintLayout inside this root, so the two
     * fields share a type but not a view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views as given without checking them; bind checks each one before calling it.
     */
    public FragmentEnterEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatEditText etEmail,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.etEmail = etEmail;
        this.ivBack = ivBack;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only to get layout params for it, then attaches the root by hand when
     * asked. This way bind always receives the inflated root rather than the parent.
     */
    @NonNull
    public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // btnNext is checked first. If it is missing, no other id is looked up and the message
            // names btnNext, even when more views are absent.
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast fixes the root's type.
            return new FragmentEnterEmailBinding((ConstraintLayout) rootView, btnNext, clToolBar, etEmail, ivBack, tvError, tvTitle);
        }
        // id still holds the id that was being looked up when the block was left. getResourceName
        // gives its full name; for example, if only tvError is absent, the name ends in
        // id/tvError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
