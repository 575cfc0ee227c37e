/*
 * Wraps the surname_form layout, giving callers a TabLayout and a view under the error id. inflate
 * builds the tree, and bind finds both views and builds the binding only when neither is missing;
 * otherwise it throws with the first missing view's resource name.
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

import com.google.android.material.tabs.TabLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.surname_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SurnameFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any class of view under R.id.error.
     */
    @NonNull
    public final View error;

    @NonNull
    public final TabLayout tlSurname;

    private SurnameFormBinding(@NonNull LinearLayout rootView,
            @NonNull View error,
            @NonNull TabLayout tlSurname) {
        this.rootView = rootView;
        this.error = error;
        this.tlSurname = tlSurname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurnameFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurnameFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added afterwards, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.surname_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurnameFormBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // R.id.error is checked first; if it and tlSurname are both missing, only error is
            // named in the message.
            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.tlSurname;
            TabLayout tlSurname = ViewBindings.findChildViewById(rootView, id);
            if (tlSurname == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, after
            // both lookups have passed.
            return new SurnameFormBinding((LinearLayout) rootView, error, tlSurname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
