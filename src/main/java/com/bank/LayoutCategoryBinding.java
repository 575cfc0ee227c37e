/*
 * Binds the category row layout: a logo image, a name text and a cancel image under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind rejects a null root, then looks up the
 * three children by id in the order logo, name, cancel. It throws a NullPointerException naming
 * the first id it cannot find, so a binding is only built once every view is found.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Binding for R.layout.layout_category: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivCancel;

    /**
     * ivLogo and ivCancel share a type, so swapping them here or in the call inside bind would
     * still compile and hand callers the wrong image.
     */
    private LayoutCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatImageView ivCancel) {
        this.tvName = tvName;
        this.ivCancel = ivCancel;
        this.ivLogo = ivLogo;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. Adding the root to parent is
        // done below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCategoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }
        // Example: with ivLogo found and tvName absent, this throws with a message ending in
        // "id/tvName", and ivCancel is never searched.
        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvName)));
        }
        AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.ivCancel);
        if (ivCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivCancel)));
        }
        return new LayoutCategoryBinding((LinearLayout) rootView, ivLogo, tvName, ivCancel);
    }
}
