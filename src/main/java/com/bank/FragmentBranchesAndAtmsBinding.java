/*
 * Binds the branches-and-ATMs layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by id, wraps the included progress view in its own ProgressBinding, and hands
 * everything to the private constructor, so an instance exists only when every lookup succeeded.
 * The first missing id ends in a NullPointerException that names it.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_branches_and_atms: holds the views that its users read, each looked up by
 * the id of the same name.
 */
public final class FragmentBranchesAndAtmsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvButtons;

    @NonNull
    public final FrameLayout flContainerTopUpByCashFragment;

    /**
     * Nested binding for the included progress layout, built by ProgressBinding.bind from the view
     * with id layoutProgress; that layout's inner views are reached through this object rather
     * than through fields of this class.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    private FragmentBranchesAndAtmsBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvButtons,
            @NonNull FrameLayout flContainerTopUpByCashFragment, @NonNull ProgressBinding layoutProgress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvButtons = rvButtons;
        this.flContainerTopUpByCashFragment = flContainerTopUpByCashFragment;
        this.layoutProgress = layoutProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBranchesAndAtmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBranchesAndAtmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root itself, while a non-null parent
        // still supplies layout params; with true, inflate would return the parent, and bind would
        // get the parent instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_branches_and_atms, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so the caller must then pass a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBranchesAndAtmsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvButtons;
            RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
            if (rvButtons == null) {
                break missingId;
            }

            id = R.id.flContainerTopUpByCashFragment;
            FrameLayout flContainerTopUpByCashFragment = ViewBindings.findChildViewById(rootView, id);
            if (flContainerTopUpByCashFragment == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            return new FragmentBranchesAndAtmsBinding((FrameLayout) rootView, ivBack, rvButtons,
                    flContainerTopUpByCashFragment, binding_layoutProgress);
        }
        // Example: if rvButtons is absent, id still holds R.id.rvButtons after the break, and
        // getResourceName turns it into the full resource name ending in id/rvButtons for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
