/*
 * Exposes the root FrameLayout of an activity_container view tree and its child flContainer.
 * inflate inflates the layout and passes the root to bind, and bind can also wrap an existing
 * view. Only flContainer is looked up by id; if it is absent, bind throws a NullPointerException
 * carrying its resource name.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.activity_container: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ActivityContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.container = container;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent provide layout parameters; the root
        // is added once, below, when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // container is the root view itself, cast and not looked up, so container and rootView
        // refer to the same object.
        FrameLayout container = (FrameLayout) rootView;
        int id = R.id.flContainer;
        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The message carries the full resource name of flContainer, obtained through
            // getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityContainerBinding((FrameLayout) rootView, container, flContainer);
    }
}
