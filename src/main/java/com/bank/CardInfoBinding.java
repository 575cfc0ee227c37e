/*
 * Gives typed access to the views of the card_info layout: three images and the card's name and
 * balance texts under a ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind checks each id in a fixed order and builds the binding only when every view is present;
 * otherwise it throws with the resource name of the first missing one.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Binding for R.layout.card_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivArrowDown;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivDot;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvCardName;

    /**
     * Public, so a binding can also be built directly from views a caller already holds, skipping
     * bind's lookups; nothing here checks the arguments for null.
     */
    public CardInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivArrowDown,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatImageView ivDot,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvCardName) {
        this.rootView = rootView;
        this.ivArrowDown = ivArrowDown;
        this.ivCardBackground = ivCardBackground;
        this.ivDot = ivDot;
        this.tvCardBalance = tvCardBalance;
        this.tvCardName = tvCardName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: nothing is attached and no container
        // layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so if several views are missing the message names the
            // earliest: with both ivDot and tvCardName absent, bind stops at ivDot.
            id = R.id.ivArrowDown;
            AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.ivDot;
            AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; a root of any other type
            // would throw ClassCastException here rather than the missing-view error.
            return new CardInfoBinding((ConstraintLayout) rootView, ivArrowDown, ivCardBackground, ivDot, tvCardBalance, tvCardName);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
