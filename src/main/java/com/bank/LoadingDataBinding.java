package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout holding only a root and an included progress layout.
 */
public final class LoadingDataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBinding includedBinding;

    public LoadingDataBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
    }

    /**
     * Returns the root view to attach or set as content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


}
