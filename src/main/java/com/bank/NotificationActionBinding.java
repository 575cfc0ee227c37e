/*
 * Turns the notification_action layout into typed view references. Either inflate method builds
 * the view tree and hands its root to bind, which looks up each required id under that root and
 * constructs the binding only when every one is present. Each field is set once in the private
 * constructor and points into the same tree that getRoot returns. The progressLayout field is
 * itself a binding over an included layout, so its views are reached one level deeper.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.notification_action: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class NotificationActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the included progress layout: bind finds that layout's root as a plain View and passes
     * it to ProgressBinding.bind.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnProvideInformation;

    @NonNull
    public final MaterialButton btnSendReferral;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositRate;

    private NotificationActionBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnProvideInformation,
            @NonNull MaterialButton btnSendReferral,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositRate) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnProvideInformation = btnProvideInformation;
        this.btnSendReferral = btnSendReferral;
        this.tvDepositName = tvDepositName;
        this.tvDepositRate = tvDepositRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params, while
        // attaching is left to attachToParent; when that flag is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.notification_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationActionBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressLayout;
            // The lookup order decides which id the exception names. For example, with
            // progressLayout and llProgressContainer present but tvProgressTitle absent, the block
            // is left at that check, id still holds R.id.tvProgressTitle, and the message ends
            // with its full resource name.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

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

            id = R.id.btnProvideInformation;
            MaterialButton btnProvideInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnProvideInformation == null) {
                break missingId;
            }

            id = R.id.btnSendReferral;
            MaterialButton btnSendReferral = ViewBindings.findChildViewById(rootView, id);
            if (btnSendReferral == null) {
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

            // Reached only when all seven lookups succeed; the root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new NotificationActionBinding((LinearLayout) rootView, binding_progressLayout, llProgressContainer, tvProgressTitle, btnProvideInformation, btnSendReferral, tvDepositName, tvDepositRate);
        }
        // Runs only on failure: getResourceName turns the id left by the last assignment into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
