/*
 * Inflates or wraps the exchange success layout and keeps typed references to its blur view, icon,
 * done button, card and four text views. Both inflate overloads end in bind, which looks each view
 * up by id in a fixed order and builds the binding only when all eight are found. The first id
 * that cannot be found is turned into its resource name and thrown in a NullPointerException, so a
 * layout that lacks a view fails when it is bound rather than when a field is first read. The
 * fields are final and are set once, by the private constructor.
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
 * Binding for R.layout.exchange_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ExchangeSuccessBinding implements ViewBinding {
    /**
     * Set once from the view handed to bind, and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvInfo;

    /**
     * Private, so bind is the only way to get an instance, and it passes only views it has already
     * found to be non-null.
     */
    private ExchangeSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatImageView ivIcon,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.ivIcon = ivIcon;
        this.btnDone = btnDone;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
        this.tvDescription = tvDescription;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent and the caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; when attachToParent is true, the next step adds the root to parent,
        // which gives the same tree.
        View root = inflater.inflate(R.layout.exchange_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeSuccessBinding bind(@NonNull View rootView) {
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

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout, and any other root type
            // throws ClassCastException here, after all eight lookups have passed.
            return new ExchangeSuccessBinding((LinearLayout) rootView, blurView, ivIcon, btnDone, cardView, tvTitle, tvAmount, tvDescription, tvInfo);
        }
        // Reached only through a break, because every path that finds all eight views returns
        // inside the block. Example: if the layout lacks tvAmount, the searches from blurView to
        // tvTitle succeed, the tvAmount search returns null, and id still holds R.id.tvAmount, so
        // the message names that entry in the package:id/tvAmount form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
