/*
 * Wraps one inflated copy of the reidentification error layout, whose only required view is the
 * ScrollView under R.id.svScrollView. inflate builds the tree and passes the root to bind, which
 * throws a NullPointerException naming that id if it is absent, and getRoot returns the root
 * LinearLayout.
 */
package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_error_reidentification: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentErrorReidentificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView svScrollView;

    private FragmentErrorReidentificationBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView svScrollView) {
        this.rootView = rootView;
        this.svScrollView = svScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentErrorReidentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentErrorReidentificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; parent, which must be non-null when attachToParent is true, only
        // shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_error_reidentification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentErrorReidentificationBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The single check: if it fails, id still holds R.id.svScrollView and that name goes
            // into the message.
            id = R.id.svScrollView;
            ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
            if (svScrollView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, else ClassCastException.
            return new FragmentErrorReidentificationBinding((LinearLayout) rootView, svScrollView);
        }
        // getResourceName gives the id's full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
