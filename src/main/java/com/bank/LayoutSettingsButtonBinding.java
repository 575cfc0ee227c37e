/*
 * Wraps an inflated settings button, a LinearLayout with an icon, a title and a description,
 * behind typed fields. Both inflate overloads hand the new tree to bind, which checks the root and
 * looks up the three children in a fixed order. bind throws a NullPointerException naming the
 * first child missing; otherwise the private constructor stores the views.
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
 * Binding for R.layout.layout_settings_button: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutSettingsButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvButtonTitle;

    @NonNull
    public final AppCompatTextView tvButtonDescription;

    @NonNull
    public final AppCompatImageView ivButtonIcon;

    /**
     * Takes views in bind's lookup order (icon, description, title), which is not field order.
     * Description and title share a type, so swapping them would compile and show each text in the
     * other's place.
     */
    private LayoutSettingsButtonBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivButtonIcon,
            @NonNull AppCompatTextView tvButtonDescription,
            @NonNull AppCompatTextView tvButtonTitle) {
        this.tvButtonTitle = tvButtonTitle;
        this.tvButtonDescription = tvButtonDescription;
        this.ivButtonIcon = ivButtonIcon;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params here; addView below attaches when asked and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_settings_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsButtonBinding bind(@NonNull View rootView) {
        // Fails with a message naming the parameter before any lookup runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatImageView ivButtonIcon = ViewBindings.findChildViewById(rootView, R.id.ivButtonIcon);
        if (ivButtonIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivButtonIcon)));
        }
        // The description is looked up before the title, so if both are missing, the message names
        // tvButtonDescription.
        AppCompatTextView tvButtonDescription = ViewBindings.findChildViewById(rootView, R.id.tvButtonDescription);
        if (tvButtonDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvButtonDescription)));
        }
        AppCompatTextView tvButtonTitle = ViewBindings.findChildViewById(rootView, R.id.tvButtonTitle);
        if (tvButtonTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvButtonTitle)));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new LayoutSettingsButtonBinding((LinearLayout) rootView, ivButtonIcon, tvButtonDescription, tvButtonTitle);
    }
}
