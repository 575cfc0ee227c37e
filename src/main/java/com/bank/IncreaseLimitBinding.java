/*
 * Wraps the increase-limit layout, whose only bound child is the provide-information button.
 * inflate builds the views and bind resolves the button once. If the layout lacks the button, bind
 * throws a NullPointerException naming the id instead of returning a binding.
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

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.increase_limit: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class IncreaseLimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once by bind and never null, because bind throws rather than build a binding without it.
     */
    @NonNull
    public final MaterialButton btnProvideInformation;

    private IncreaseLimitBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnProvideInformation) {
        this.rootView = rootView;
        this.btnProvideInformation = btnProvideInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncreaseLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached root with no parent, so no layout params come from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncreaseLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.increase_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncreaseLimitBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // With a single lookup, id can only be R.id.btnProvideInformation when the error below
            // is thrown.
            id = R.id.btnProvideInformation;
            MaterialButton btnProvideInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnProvideInformation == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a LinearLayout fails with a
            // ClassCastException.
            return new IncreaseLimitBinding((LinearLayout) rootView, btnProvideInformation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
