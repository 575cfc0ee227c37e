/*
 * Gives typed access to the currency_item row. inflate builds the row and passes it to bind, which
 * finds tvCurrency and then clBackground under the root and stores both alongside the root. A row
 * missing either id fails in bind with a NullPointerException naming the first one not found.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.currency_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CurrencyItemBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to that class; a row whose top view is
     * another class fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvCurrency;

    @NonNull
    public final ConstraintLayout clBackground;

    private CurrencyItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvCurrency,
            @NonNull ConstraintLayout clBackground) {
        this.rootView = rootView;
        this.tvCurrency = tvCurrency;
        this.clBackground = clBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lends layout params here; attaching happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.currency_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // tvCurrency is checked first, so when both ids are absent the message names
            // tvCurrency, not clBackground.
            id = R.id.tvCurrency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.clBackground;
            ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }

            return new CurrencyItemBinding((LinearLayout) rootView, tvCurrency, clBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
