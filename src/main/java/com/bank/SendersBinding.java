/*
 * inflate creates R.layout.senders and passes the root to bind, which checks ten ids in a fixed
 * order and builds the binding only when every lookup succeeds. The progress include is turned
 * into a ProgressBinding as soon as it is found, and the other nine are stored as the widget types
 * the fields declare. Lookup stops at the first absent id, whose resource name goes into the
 * thrown NullPointerException, so a renamed or removed id fails here.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.senders: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SendersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over the included progress layout; its inner views are reached through it.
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

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvTariffName;

    @NonNull
    public final FrameLayout shimmerOtherPay;

    /**
     * bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvCategories;

    private SendersBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull MaterialButton btnShare,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvTariffName,
            @NonNull FrameLayout shimmerOtherPay,
            @NonNull RecyclerView rvCategories) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnNext = btnNext;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.btnShare = btnShare;
        this.checkBox = checkBox;
        this.tvError = tvError;
        this.tvTariffName = tvTariffName;
        this.shimmerOtherPay = shimmerOtherPay;
        this.rvCategories = rvCategories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the optional adding below is the only place the root
        // joins parent; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.senders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendersBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            // Typed as a plain View since it is only handed to ProgressBinding.bind.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The nested bind runs right away, before btnNext and the later ids are checked.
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

            id = R.id.checkBox;
            // As with the other lookups, a view with this id but of another class fails with
            // ClassCastException at this assignment, not with the missing-view message.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvTariffName;
            AppCompatTextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffName == null) {
                break missingId;
            }

            id = R.id.shimmerOtherPay;
            FrameLayout shimmerOtherPay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOtherPay == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            // The root cast requires the senders layout to have a LinearLayout at its top.
            return new SendersBinding((LinearLayout) rootView, binding_layoutProgress, btnNext, tvResendMessage, tvResend, btnShare, checkBox, tvError, tvTariffName, shimmerOtherPay, rvCategories);
        }
        // id is the first id the block did not find; with btnShare and rvCategories both absent,
        // btnShare is named because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        // The name has the form package:id/entry, e.g. ending in id/btnShare.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
