/*
 * Gives typed access to the views of the fragment_confirm_payment_otp_new_design layout. Both
 * inflate methods end in bind, which finds nine views in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find. The tenth field, tvError, is looked up
 * by the constructor itself and so lies outside bind's missing-view check. The progress view is
 * kept as a plain FrameLayout rather than wrapped in a ProgressBinding.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
 * Binding for R.layout.fragment_confirm_payment_otp_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentConfirmPaymentOtpNewDesignBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnResend;

    @NonNull
    public final AppCompatEditText etEnterOtp;

    /**
     * The view with id progress, stored as found; no child binding is built for it here.
     */
    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvOtp;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Filled by the constructor's own lookup rather than passed in by bind, so bind never throws
     * because this view is absent.
     */
    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvResendMessage;

    /**
     * Private, so instances come only from bind; the parameter list has no tvError, which the body
     * finds itself.
     */
    private FragmentConfirmPaymentOtpNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnResend,
            @NonNull AppCompatEditText etEnterOtp,
            @NonNull FrameLayout progress,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvOtp,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvResendMessage) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnResend = btnResend;
        this.etEnterOtp = etEnterOtp;
        this.progress = progress;
        this.ivBack = ivBack;
        this.tvOtp = tvOtp;
        this.clToolBar = clToolBar;
        this.tvResendMessage = tvResendMessage;
        // Uses the same child search as bind, so it looks below the root only and returns the
        // first match in child order.
        this.tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmPaymentOtpNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is forced to false so the inflater can use parent for the root's layout params;
     * attachToParent true then needs a non-null parent for addView.
     */
    @NonNull
    public static FragmentConfirmPaymentOtpNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_payment_otp_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmPaymentOtpNewDesignBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // view that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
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

            id = R.id.btnResend;
            MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.etEnterOtp;
            AppCompatEditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
            if (etEnterOtp == null) {
                break missingId;
            }

            id = R.id.progress;
            // Typed as FrameLayout, so a view with id progress of another class throws
            // ClassCastException here instead of reaching the missing-view message.
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvOtp;
            AppCompatTextView tvOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvOtp == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvResendMessage;
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast needs a LinearLayout root.
            return new FragmentConfirmPaymentOtpNewDesignBinding((LinearLayout) rootView, tvTitle, tvDescription, btnResend, etEnterOtp, progress, ivBack, tvOtp, clToolBar, tvResendMessage);
        }
        // Example: if tvTitle, tvDescription and btnResend are found but etEnterOtp is not, id
        // holds R.id.etEnterOtp here, and the message names it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
