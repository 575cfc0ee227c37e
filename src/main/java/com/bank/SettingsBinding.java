/*
 * Inflates or wraps the settings layout and gives back its root LinearLayout with the switch, and
 * both inflate paths end in bind.
 */
package com.bank;

import androidx.appcompat.widget.SwitchCompat;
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
 * Binding for R.layout.settings: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat switchSetting;

    private SettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The switch is found by id anywhere under the root, and neither this constructor nor bind
        // checks that it was found.
        this.switchSetting = ViewBindings.findChildViewById(rootView, R.id.switchSetting);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, no parent supplies layout params for the root and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView call below, while a given parent still
        // supplies layout params; attachToParent true needs that parent to be non-null.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException named "rootView" before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new SettingsBinding((LinearLayout) rootView);
    }
}
