/*
 * Ties the product_button layout to typed fields. inflate builds the tree and passes it to bind,
 * which finds the icon image and the title text by id and wraps them with the root. No binding is
 * created unless both views exist and the root is a LinearLayout.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.product_button: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ProductButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    private ProductButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; attaching happens through addView when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.product_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductButtonBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here
        // before any lookup runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // icon is looked up before title, so a layout missing both reports icon.
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
        }
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // The cast requires the top view of the layout to be a LinearLayout.
        return new ProductButtonBinding((LinearLayout) rootView, icon, title);
    }
}
