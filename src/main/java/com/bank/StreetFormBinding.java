/*
 * Wraps the street_form layout: a LinearLayout root with three required children, error,
 * isErrorEnabled and tilStreetName. Either inflate overload inflates the layout and hands the root
 * to bind, which finds each child by id and builds the binding only when all three exist;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.street_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class StreetFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View error;

    @NonNull
    public final View isErrorEnabled;

    @NonNull
    public final TextInputLayout tilStreetName;

    /**
     * Only bind calls this, and only after checking each view for null, so the fields never hold
     * null.
     */
    private StreetFormBinding(@NonNull LinearLayout rootView,
            @NonNull View error,
            @NonNull View isErrorEnabled,
            @NonNull TextInputLayout tilStreetName) {
        this.rootView = rootView;
        this.error = error;
        this.isErrorEnabled = isErrorEnabled;
        this.tilStreetName = tilStreetName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreetFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreetFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.street_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreetFormBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The lookups run in this order, so when both error and tilStreetName are missing the
            // message names error.
            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.isErrorEnabled;
            View isErrorEnabled = ViewBindings.findChildViewById(rootView, id);
            if (isErrorEnabled == null) {
                break missingId;
            }

            id = R.id.tilStreetName;
            TextInputLayout tilStreetName = ViewBindings.findChildViewById(rootView, id);
            if (tilStreetName == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout, or
            // ClassCastException is thrown.
            return new StreetFormBinding((LinearLayout) rootView, error, isErrorEnabled, tilStreetName);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
