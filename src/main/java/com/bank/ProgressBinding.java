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
 * Binding for R.layout.progress: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final FrameLayout progressContainer;

    public ProgressBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flProgress) {
        this.rootView = rootView;
        this.flProgress = flProgress;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.progressContainer = ViewBindings.findChildViewById(rootView, R.id.progressContainer);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            return new ProgressBinding((FrameLayout) rootView, flProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
