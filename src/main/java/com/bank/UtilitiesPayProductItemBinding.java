/*
 * Wraps one utilities_pay_product_item row. The constructor finds the title and amount texts under
 * the root itself, so bind only checks the root and casts it.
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
 * Binding for R.layout.utilities_pay_product_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class UtilitiesPayProductItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvProductAmount;

    @NonNull
    public final AppCompatTextView tvProductTitle;

    /**
     * Neither lookup is checked. A row without tvProductTitle or tvProductAmount still binds, and
     * the matching field then holds null.
     */
    private UtilitiesPayProductItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvProductTitle = ViewBindings.findChildViewById(rootView, R.id.tvProductTitle);
        this.tvProductAmount = ViewBindings.findChildViewById(rootView, R.id.tvProductAmount);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilitiesPayProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilitiesPayProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.utilities_pay_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilitiesPayProductItemBinding bind(@NonNull View rootView) {
        // A null root fails at once with the parameter name as its message, before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new UtilitiesPayProductItemBinding((LinearLayout) rootView);
    }
}
