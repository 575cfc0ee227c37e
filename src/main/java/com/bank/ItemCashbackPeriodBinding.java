/*
 * Binds item_cashback_period to a small holder. inflate creates the tree, and bind finds the
 * tvTitle and tvAmount views below its root, throwing if either is absent, so a built binding
 * always carries both.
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
 * Binding for R.layout.item_cashback_period: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ItemCashbackPeriodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvAmount;

    /**
     * Private. The two text views share a type, so bind must pass them in this order.
     */
    private ItemCashbackPeriodBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvAmount) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashbackPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCashbackPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the layout's own root. The parent, if any, only supplies
        // layout params, and attaching happens on the next lines.
        View root = inflater.inflate(R.layout.item_cashback_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCashbackPeriodBinding bind(@NonNull View rootView) {
        // tvTitle is checked before tvAmount. If both are missing, id stays at R.id.tvTitle and
        // the message names it.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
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

            // The cast assumes the root is a LinearLayout.
            return new ItemCashbackPeriodBinding((LinearLayout) rootView, tvTitle, tvAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing tvAmount yields the fixed prefix followed by the full resource
        // name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
