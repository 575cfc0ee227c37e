/*
 * Holds typed references to the confirm_payment layout: buttons, resend and error texts, deposit
 * name and rate, a frame container and two separate progress blocks. Both inflate overloads go
 * through bind, which looks up thirteen ids in order and throws on the first one absent.
 * layoutProgress and progressLayout are distinct ids, and each is wrapped in its own
 * ProgressBinding as soon as it is found, so the binding exposes them as two independent nested
 * bindings.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.confirm_payment: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ConfirmPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the view with id layoutProgress; progressLayout below is a second,
     * separate one.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatTextView tvResendMessage;

    @NonNull
    public final AppCompatTextView tvResend;

    @NonNull
    public final MaterialButton btnShare;

    /**
     * Bound from R.id.progressLayout, not the same view as layoutProgress, so mixing the two up
     * would drive the wrong progress block.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositRate;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    /**
     * Parameter order matches the argument order in bind. Both progress parameters share the type
     * ProgressBinding, so swapping them would still compile.
     */
    private ConfirmPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull MaterialButton btnShare,
            @NonNull ProgressBinding progressLayout,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositRate,
            @NonNull FrameLayout container,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnConfirmCreditLimit) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnNext = btnNext;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.btnShare = btnShare;
        this.progressLayout = progressLayout;
        this.tvError = tvError;
        this.tvDepositName = tvDepositName;
        this.tvDepositRate = tvDepositRate;
        this.container = container;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a container,
        // and the caller adds it wherever needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, since with attach true it would return the parent
        // instead of the layout root. When attachToParent is set, the root is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.confirm_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The checks run in this order, and the order decides which id is reported when
            // several are missing; layoutProgress comes first, so its absence is reported before
            // any other.
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Wrapping right after the lookup means the binding never stores the included layout
            // as a plain View.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tvResendMessage;
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            id = R.id.tvResend;
            AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // A second, independent ProgressBinding, built from a different view than
            // binding_layoutProgress.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvDepositName;
            AppCompatTextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositName == null) {
                break missingId;
            }

            id = R.id.tvDepositRate;
            AppCompatTextView tvDepositRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositRate == null) {
                break missingId;
            }

            // container is typed FrameLayout. A view with this id but of another class makes the
            // assignment throw ClassCastException instead of taking the missing-view path.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            // Only reached after all thirteen lookups succeed; the cast requires the root to be a
            // LinearLayout, otherwise it throws ClassCastException.
            return new ConfirmPaymentBinding((LinearLayout) rootView, binding_layoutProgress, btnNext, tvResendMessage, tvResend, btnShare, binding_progressLayout, tvError, tvDepositName, tvDepositRate, container, llProgressContainer, tvProgressTitle, btnConfirmCreditLimit);
        }
        // id holds the id whose lookup failed, for example R.id.tvDepositRate when that text is
        // absent, and getResourceName gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
