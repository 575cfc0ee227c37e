/*
 * Binds a layout whose root is a ConstraintLayout containing one included progress layout, exposed
 * as a ProgressBinding.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

public final class LoadingDataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBinding includedBinding;

    /** The included progress layout, under the name of its id. */
    @NonNull
    public final ProgressBinding progress;

    public LoadingDataBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        // progress and includedBinding refer to the same ProgressBinding object.
        this.progress = includedBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Binds R.layout.fragment_loading_data_for_open_utilities: its root and the progress layout it
     * includes under the id progress.
     */
    @NonNull
    public static LoadingDataBinding bind(@NonNull View rootView) {
        int id = R.id.progress;
        View progress = ViewBindings.findChildViewById(rootView, id);
        // If the progress view is not found, binding fails with a NullPointerException naming the
        // resource id.
        if (progress == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new LoadingDataBinding((ConstraintLayout) rootView, ProgressBinding.bind(progress));
    }
}
