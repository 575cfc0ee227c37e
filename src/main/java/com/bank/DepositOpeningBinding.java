/*
 * Ties the deposit_opening layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up the amount and currency text views by id. bind then either returns a
 * binding holding them and the root, or throws naming the first id it could not find. Callers read
 * tvAmount, tvCurrency and getRoot from the returned object.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.deposit_opening: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DepositOpeningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvCurrency;

    private DepositOpeningBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvCurrency) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvCurrency = tvCurrency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositOpeningBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent nothing is attached, and the layout attributes on the layout's root tag
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositOpeningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root; attaching
        // through it would return the parent, and bind would then search the wrong tree. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.deposit_opening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositOpeningBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            return new DepositOpeningBinding((LinearLayout) rootView, tvAmount, tvCurrency);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
