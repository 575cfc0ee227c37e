/*
 * Binds the views of the main_new_design layout. inflate builds the view tree and hands it to
 * bind, which requires the children, confirm and bottomNavigation views and throws on the first
 * one missing. bind then passes them, with the LinearLayout root, to the private constructor, and
 * getRoot returns that root.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.main_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class MainNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View children;

    @NonNull
    public final View confirm;

    @NonNull
    public final View bottomNavigation;

    private MainNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull View children,
            @NonNull View confirm,
            @NonNull View bottomNavigation) {
        this.rootView = rootView;
        this.children = children;
        this.confirm = confirm;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done below, because inflating
        // with true would return the parent instead of this layout's root.
        View root = inflater.inflate(R.layout.main_new_design, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.children;
            View children = ViewBindings.findChildViewById(rootView, id);
            if (children == null) {
                break missingId;
            }

            id = R.id.confirm;
            View confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new MainNewDesignBinding((LinearLayout) rootView, children, confirm, bottomNavigation);
        }
        // The id of the first missing view becomes its resource name, for example one ending in
        // id/confirm when only children was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
