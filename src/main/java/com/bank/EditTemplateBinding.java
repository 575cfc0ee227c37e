/*
 * Wraps an inflated edit_template view tree in typed references. inflate builds the tree from the
 * layout and hands its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up tilTemplateAmount, etTemplateAmount and inputLayout below the root in that order,
 * and calls the private constructor only after all three are found. The result is either a
 * complete binding or a NullPointerException that names the first id not found, so no binding
 * exists with a null field.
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

import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.edit_template: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class EditTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three view fields are final and set only by the private constructor, which bind calls
     * only after each lookup has returned a non-null view.
     */
    @NonNull
    public final TextInputLayout tilTemplateAmount;

    @NonNull
    public final AppCompatEditText etTemplateAmount;

    @NonNull
    public final TextInputLayout inputLayout;

    private EditTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout tilTemplateAmount,
            @NonNull AppCompatEditText etTemplateAmount,
            @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.tilTemplateAmount = tilTemplateAmount;
        this.etTemplateAmount = etTemplateAmount;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned unattached, for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the inflated root rather than the parent, while a given
        // parent still supplies the root's layout parameters; bind needs that root.
        View root = inflater.inflate(R.layout.edit_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTemplateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tilTemplateAmount;
            TextInputLayout tilTemplateAmount = ViewBindings.findChildViewById(rootView, id);
            if (tilTemplateAmount == null) {
                break missingId;
            }

            id = R.id.etTemplateAmount;
            AppCompatEditText etTemplateAmount = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateAmount == null) {
                break missingId;
            }

            // inputLayout is the third lookup, so when tilTemplateAmount and inputLayout are both
            // missing, the exception names tilTemplateAmount.
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, so a root of another type throws
            // ClassCastException here even when all three views were found.
            return new EditTemplateBinding((LinearLayout) rootView, tilTemplateAmount, etTemplateAmount, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
