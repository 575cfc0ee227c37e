/*
 * Wraps an inflated more-products widget, a LinearLayout with a logo, a title and a description,
 * behind typed fields. inflate builds the tree and calls bind, which checks the root and looks up
 * the three children by id in order. bind throws a NullPointerException naming the first child
 * missing; otherwise the private constructor stores the views.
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
 * Binding for R.layout.layout_widget_more_products: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutWidgetMoreProductsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Arguments follow bind's lookup order (logo, title, description); the two text views share a
     * type, so swapping them would compile without error.
     */
    private LayoutWidgetMoreProductsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription) {
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetMoreProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed: the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent gives only layout params; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_widget_more_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetMoreProductsBinding bind(@NonNull View rootView) {
        // Gives a message naming the parameter when rootView is null, before any lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Checks run logo, title, description; the first view not found ends bind, so later misses
        // are not reported.
        AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDescription)));
        }
        // Reached only when all three views are found; throws ClassCastException if the root is
        // not a LinearLayout.
        return new LayoutWidgetMoreProductsBinding((LinearLayout) rootView, ivLogo, tvTitle, tvDescription);
    }
}
