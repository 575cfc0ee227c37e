/*
 * Wraps the inflated include_account_info view tree so callers reach its three text views through
 * typed fields instead of repeated lookups. Either inflate method creates the tree and hands its
 * root to bind, which finds each child by id in a fixed order and builds the binding only when all
 * three exist. Otherwise bind throws, naming the first id that was absent. The binding keeps no
 * state beyond the views it was given, so a new bind is needed whenever the layout is inflated
 * again.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.include_account_info (the account header block InfoFragment shows when the
 * selected product is an account): holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class IncludeAccountInfoBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which the ViewBinding interface requires; the
     * cast in bind fixes its type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAccountIban;

    @NonNull
    public final AppCompatTextView tvAccountBalance;

    @NonNull
    public final AppCompatTextView tvAccountCurrency;

    private IncludeAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAccountIban,
            @NonNull AppCompatTextView tvAccountBalance, @NonNull AppCompatTextView tvAccountCurrency) {
        this.rootView = rootView;
        this.tvAccountIban = tvAccountIban;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAccountCurrency = tvAccountCurrency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply matching layout params, and
        // the root is then attached by hand; with attachToParent true, parent must not be null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.include_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAccountInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvAccountIban;
            AppCompatTextView tvAccountIban = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountIban == null) {
                break missingId;
            }

            id = R.id.tvAccountBalance;
            AppCompatTextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountBalance == null) {
                break missingId;
            }

            id = R.id.tvAccountCurrency;
            AppCompatTextView tvAccountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCurrency == null) {
                break missingId;
            }

            // The cast assumes rootView is the layout's LinearLayout root; any other view type
            // throws ClassCastException here.
            return new IncludeAccountInfoBinding((LinearLayout) rootView, tvAccountIban, tvAccountBalance,
                    tvAccountCurrency);
        }
        // getResourceName gives the name in package:id/entry form, so when the balance lookup
        // comes back null the message ends with id/tvAccountBalance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
