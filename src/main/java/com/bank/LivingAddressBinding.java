/*
 * Wraps the inflated living-address layout, whose root must be a LinearLayout, and exposes one
 * child, the flat-number input. The inflate overloads build the view tree and hand it to bind,
 * which checks only the root and passes it to the constructor, where the child lookup happens.
 */
package com.bank;

import com.google.android.material.textfield.TextInputLayout;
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
 * Binding for R.layout.living_address: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LivingAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout tilLiveFlatNumber;

    private LivingAddressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The lookup runs here rather than in bind, so the layout still binds without this id, and
        // the field holds whatever findChildViewById returns.
        this.tilLiveFlatNumber = ViewBindings.findChildViewById(rootView, R.id.tilLiveFlatNumber);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.living_address, parent, false);
        // The inflater is told not to attach (false above), so attaching happens here;
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivingAddressBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LivingAddressBinding((LinearLayout) rootView);
    }
}
