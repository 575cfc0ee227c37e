/*
 * Binds the save template layout: a LinearLayout root, a FrameLayout and one included block
 * exposed as a ProgressBinding. bind looks up flProgress and then layoutProgress, wraps the
 * latter, and reports the first missing id by name. FragmentSearchLocationBinding reuses bind on
 * one of its included views, so that view must also satisfy the root type and both ids.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_save_template: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSaveTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flProgress;

    /**
     * Holds the binding made from the included view, not the included view itself.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    private FragmentSaveTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flProgress,
            @NonNull ProgressBinding layoutProgress) {
        this.rootView = rootView;
        this.flProgress = flProgress;
        this.layoutProgress = layoutProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens on the next step and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_save_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveTemplateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            // Kept as View because it is passed whole to ProgressBinding.bind rather than used
            // directly.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            // The cast needs a LinearLayout root; when called from FragmentSearchLocationBinding,
            // rootView is the included view and not a screen root.
            return new FragmentSaveTemplateBinding((LinearLayout) rootView, flProgress, binding_layoutProgress);
        }
        // Only a break reaches here, with id naming either flProgress or layoutProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
