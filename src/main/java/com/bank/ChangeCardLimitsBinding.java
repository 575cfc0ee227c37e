/*
 * Binds the change-limits layout, whose root is a LinearLayout, to two fields: the limit input and
 * the next button. inflate creates the layout and hands its root to bind. bind finds both views
 * under the root, in order, and either builds the binding through the private constructor or
 * throws, naming the missing view.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.change_card_limits: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ChangeCardLimitsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etLimitValue;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Private, so bind is the only way to build one, and both fields are always views that bind
     * has checked.
     */
    private ChangeCardLimitsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etLimitValue,
            @NonNull MaterialButton btnNext) {
        this.rootView = rootView;
        this.etLimitValue = etLimitValue;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeCardLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeCardLimitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's own root rather than the parent the inflater
        // would otherwise return; attaching is done below.
        View root = inflater.inflate(R.layout.change_card_limits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeCardLimitsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.etLimitValue;
            AppCompatEditText etLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (etLimitValue == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new ChangeCardLimitsBinding((LinearLayout) rootView, etLimitValue, btnNext);
        }
        // After a break, id still holds the view that was not found; if etLimitValue is missing,
        // btnNext is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
