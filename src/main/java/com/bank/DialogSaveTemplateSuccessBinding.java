/*
 * Wraps the ConstraintLayout inflated from dialog_save_template_success. No child views are bound,
 * so getRoot is the only access this binding gives to the tree.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_save_template_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogSaveTemplateSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogSaveTemplateSuccessBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveTemplateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveTemplateSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached after inflation, so bind receives the inflated root rather than
        // parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_save_template_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveTemplateSuccessBinding bind(@NonNull View rootView) {
        // The cast below would let null through, so this check is what keeps getRoot from ever
        // returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view passed in is not a ConstraintLayout.
        return new DialogSaveTemplateSuccessBinding((ConstraintLayout) rootView);
    }
}
