/*
 * Collects the eleven child views of the fragment_enter_otp layout into final fields under a
 * LinearLayout root. inflate builds the layout and hands the root to bind. bind looks up each view
 * in a fixed order and throws, naming the first one that is absent. Because the constructor is
 * private, a binding exists only when all eleven views were found.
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

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_enter_otp: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEnterOtpBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvResendMessage;

    @NonNull
    public final AppCompatTextView tvResend;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final MaterialCardView mcvExtraOtp;

    @NonNull
    public final AppCompatTextView tvExtraOtp;

    /**
     * Private, so instances come only from bind, directly or through inflate, and each argument
     * has already passed a null check there.
     */
    private FragmentEnterOtpBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull LinearLayout llInfo,
            @NonNull MaterialCardView mcvExtraOtp,
            @NonNull AppCompatTextView tvExtraOtp) {
        this.rootView = rootView;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.clToolBar = clToolBar;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.llInfo = llInfo;
        this.mcvExtraOtp = mcvExtraOtp;
        this.tvExtraOtp = tvExtraOtp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent is used to build the root's layout params, and nothing
     * is attached.
     */
    @NonNull
    public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root for bind; when
        // attaching, the parent gets it through addView below.
        View root = inflater.inflate(R.layout.fragment_enter_otp, parent, false);
        // Attaching needs a non-null parent; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterOtpBinding bind(@NonNull View rootView) {
        // Rewritten before each lookup, so after a break it names the view that failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvResendMessage;
            // findChildViewById searches below rootView and returns null when no descendant
            // carries the id, which sends control past the block.
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            id = R.id.tvResend;
            AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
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

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.llInfo;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.mcvExtraOtp;
            MaterialCardView mcvExtraOtp = ViewBindings.findChildViewById(rootView, id);
            if (mcvExtraOtp == null) {
                break missingId;
            }

            id = R.id.tvExtraOtp;
            AppCompatTextView tvExtraOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraOtp == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast throws ClassCastException
            // when the root is not a LinearLayout.
            return new FragmentEnterOtpBinding((LinearLayout) rootView, tvResendMessage, tvResend, clToolBar, ivLogo, tvTitle, tvDescription, ivBack, ivSupportLogo, llInfo, mcvExtraOtp, tvExtraOtp);
        }
        // Reached only through a break. Example: with tvResendMessage and tvResend present but
        // clToolBar absent, id is R.id.clToolBar, and the message carries that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
