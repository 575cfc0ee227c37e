/*
 * Inflates or wraps the signature layout and gives back its root LinearLayout and the content
 * ConstraintLayout, and every factory path ends in bind.
 */
package com.bank;

import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Binding for R.layout.signature: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SignatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    private SignatureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // clContent is found under the root by id and is not checked here or in bind, so it is
        // null when the layout lacks that id.
        this.clContent = ViewBindings.findChildViewById(rootView, R.id.clContent);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView call below, while a given parent still
        // supplies layout params; attachToParent true needs that parent to be non-null.
        View root = inflater.inflate(R.layout.signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException named "rootView" before the cast,
        // because the annotation alone does not stop a null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new SignatureBinding((LinearLayout) rootView);
    }
}
