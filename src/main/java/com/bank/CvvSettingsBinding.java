/*
 * Gives typed access to the cvv_settings layout: a switch, a date block, a text input layout and
 * an end-date label. inflate creates the tree and funnels into bind. bind looks the four views up
 * under the root in declaration order and builds an instance only once all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.cvv_settings: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CvvSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat swCvv;

    @NonNull
    public final ConstraintLayout clCvvSettingsDate;

    @NonNull
    public final TextInputLayout tilCvv;

    @NonNull
    public final AppCompatTextView tvDateEnd;

    /**
     * Private, so every instance has passed bind's checks and no field is ever null.
     */
    private CvvSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat swCvv,
            @NonNull ConstraintLayout clCvvSettingsDate,
            @NonNull TextInputLayout tilCvv,
            @NonNull AppCompatTextView tvDateEnd) {
        this.rootView = rootView;
        this.swCvv = swCvv;
        this.clCvvSettingsDate = clCvvSettingsDate;
        this.tilCvv = tilCvv;
        this.tvDateEnd = tvDateEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CvvSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is not attached to anything, and the
        // root carries no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CvvSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cvv_settings, parent, false);
        // Attaches here rather than through the inflate call. Inflating with attach true would
        // return the parent instead of this layout's root, and bind would then search and cast the
        // parent. A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CvvSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.swCvv;
            SwitchCompat swCvv = ViewBindings.findChildViewById(rootView, id);
            if (swCvv == null) {
                break missingId;
            }

            id = R.id.clCvvSettingsDate;
            ConstraintLayout clCvvSettingsDate = ViewBindings.findChildViewById(rootView, id);
            if (clCvvSettingsDate == null) {
                break missingId;
            }

            id = R.id.tilCvv;
            // A view of another class under tilCvv fails the cast on assignment with a
            // ClassCastException instead of being reported as missing.
            TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
            if (tilCvv == null) {
                break missingId;
            }

            id = R.id.tvDateEnd;
            AppCompatTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvDateEnd == null) {
                break missingId;
            }

            // The cast needs the root of cvv_settings to be a LinearLayout; any other root class
            // throws a ClassCastException here, after all four lookups have succeeded.
            return new CvvSettingsBinding((LinearLayout) rootView, swCvv, clCvvSettingsDate, tilCvv, tvDateEnd);
        }
        // For example, when tilCvv is absent the block exits after swCvv and clCvvSettingsDate
        // were found, id still holds R.id.tilCvv, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
