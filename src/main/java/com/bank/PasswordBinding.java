/*
 * Inflates or wraps the password view tree, exposing its root LinearLayout plus a NestedScrollView
 * and a greeting text view as final fields. Inflation always goes through bind, which checks
 * scrollView before tvGreeting and throws a NullPointerException naming the first absent id
 * instead of building a partial binding.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.password: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class PasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvGreeting;

    /**
     * Reached only from bind, after both lookups have returned non-null views.
     */
    private PasswordBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvGreeting) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvGreeting = tvGreeting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root itself only when attachToParent is true; that path
     * needs a non-null parent.
     */
    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The order matters for the error: if both ids are absent, the message names
            // scrollView, since the block ends at the first failure.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvGreeting;
            AppCompatTextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
            if (tvGreeting == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails with
            // a ClassCastException.
            return new PasswordBinding((LinearLayout) rootView, scrollView, tvGreeting);
        }
        // getResourceName turns the int id into package:id/name text for the message; an id
        // unknown to the resources would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
