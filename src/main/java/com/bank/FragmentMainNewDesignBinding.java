/*
 * Wraps an inflated R.layout.fragment_main_new_design tree rooted in a ConstraintLayout. It holds
 * the tree's BottomNavigationView and a nested ProgressBinding built from the view with id
 * progress. The inflate overloads create the tree and pass it to bind, which finds both views,
 * wraps the second, and throws if either is absent.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_main_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentMainNewDesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bnView;

    @NonNull
    public final ProgressBinding progress;

    /**
     * Public, so a binding can also be made from views already at hand; nothing here checks that
     * they belong to one tree.
     */
    public FragmentMainNewDesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bnView,
            @NonNull ProgressBinding progress) {
        this.rootView = rootView;
        this.bnView = bnView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's root rather than the parent;
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Looked up first, so if both views are absent the message names bnView.
            id = R.id.bnView;
            BottomNavigationView bnView = ViewBindings.findChildViewById(rootView, id);
            if (bnView == null) {
                break missingId;
            }

            id = R.id.progress;
            // Kept as a plain View because only ProgressBinding.bind consumes it. The field holds
            // that call's result, and any exception the call throws passes out of this method
            // uncaught.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            // Needs a ConstraintLayout as the layout root, else ClassCastException.
            return new FragmentMainNewDesignBinding((ConstraintLayout) rootView, bnView, binding_progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
