/*
 * Binds the confirm_payment_pin layout: a toolbar with a back icon, title and description, plus a
 * pinHandler view. inflate creates the view tree and hands its root to bind. bind looks up five
 * ids in order and throws with the name of the first one missing.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.confirm_payment_pin: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ConfirmPaymentPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any class with this id passes the lookup.
     */
    @NonNull
    public final View pinHandler;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ConfirmPaymentPinBinding(@NonNull LinearLayout rootView,
            @NonNull View pinHandler,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.pinHandler = pinHandler;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmPaymentPinBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmPaymentPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than passed to the inflater, so root is
        // always the layout root that bind needs; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.confirm_payment_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmPaymentPinBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups search the root's descendants through ViewBindings.findChildViewById, and
            // their order decides what is reported: with clToolBar and tvTitle both absent, the
            // message names clToolBar.
            id = R.id.pinHandler;
            View pinHandler = ViewBindings.findChildViewById(rootView, id);
            if (pinHandler == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            // A view with this id but of another class throws ClassCastException at this
            // assignment instead of taking the missing-view path.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ConfirmPaymentPinBinding((LinearLayout) rootView, pinHandler, clToolBar, ivBack, tvDescription, tvTitle);
        }
        // id holds the id of the failed lookup, and getResourceName turns it into the
        // package:type/entry text appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
