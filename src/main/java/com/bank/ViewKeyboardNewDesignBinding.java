/*
 * Wraps an inflated view_keyboard_new_design layout: inflate creates the tree unattached, adds it
 * to a parent when asked, and passes it to bind. bind finds the KeyboardNewDesignView and the
 * llRepeatPin container under the root before building the binding. If either is absent, bind
 * throws a NullPointerException naming that id, so no binding is ever built with a view missing.
 */
package com.bank;

import com.bank.creditdnepr.view.KeyboardNewDesignView;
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
 * Binding for R.layout.view_keyboard_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ViewKeyboardNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KeyboardNewDesignView keyboardView;

    @NonNull
    public final LinearLayout llRepeatPin;

    private ViewKeyboardNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull KeyboardNewDesignView keyboardView,
            @NonNull LinearLayout llRepeatPin) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
        this.llRepeatPin = llRepeatPin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKeyboardNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKeyboardNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false keeps the root's layout params, and addView
        // below attaches only on request; a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.view_keyboard_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKeyboardNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The variable's type fixes the class expected, so a view of another class under this
            // id fails with ClassCastException instead of the missing-view message.
            id = R.id.keyboardView;
            KeyboardNewDesignView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.llRepeatPin;
            LinearLayout llRepeatPin = ViewBindings.findChildViewById(rootView, id);
            if (llRepeatPin == null) {
                break missingId;
            }

            // Both views were found, so only the cast of the root to LinearLayout can still fail
            // here.
            return new ViewKeyboardNewDesignBinding((LinearLayout) rootView, keyboardView, llRepeatPin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
