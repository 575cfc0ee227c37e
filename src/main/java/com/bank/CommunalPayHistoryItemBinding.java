/*
 * Binds the pay history item layout. inflate loads the layout and bind looks up the amount,
 * currency and date views under a LinearLayout root, throwing as soon as one is missing.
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
 * Binding for R.layout.communal_pay_history_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CommunalPayHistoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvPayAmount;

    /**
     * It is typed as a plain View, so the children of the currency include are not bound here.
     */
    @NonNull
    public final View includeCurrency;

    @NonNull
    public final AppCompatTextView tvPayDate;

    private CommunalPayHistoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvPayAmount,
            @NonNull View includeCurrency,
            @NonNull AppCompatTextView tvPayDate) {
        this.rootView = rootView;
        this.tvPayAmount = tvPayAmount;
        this.includeCurrency = includeCurrency;
        this.tvPayDate = tvPayDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunalPayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunalPayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind always gets the layout's
        // own root rather than the parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.communal_pay_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunalPayHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvPayAmount;
            AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.includeCurrency;
            View includeCurrency = ViewBindings.findChildViewById(rootView, id);
            if (includeCurrency == null) {
                break missingId;
            }

            id = R.id.tvPayDate;
            AppCompatTextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPayDate == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout, and any other root type
            // throws ClassCastException.
            return new CommunalPayHistoryItemBinding((LinearLayout) rootView, tvPayAmount, includeCurrency, tvPayDate);
        }
        // This is reached only through a break, with id holding the first missing view. For
        // example, when the amount view exists but the currency view does not, id is
        // R.id.includeCurrency and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
