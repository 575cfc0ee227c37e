/*
 * Holds typed references to the views of an edit_text_field tree: a TextInputLayout, a tag text
 * view and an edit text. inflate builds the tree from the layout and hands its root to bind. bind
 * finds the three views in the order tilField, tvEdittextTag, etEdittext, and only then builds the
 * binding. A missing view stops bind with a NullPointerException naming that view's id, so a
 * binding never has a null field.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.edit_text_field: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class EditTextFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout tilField;

    @NonNull
    public final AppCompatTextView tvEdittextTag;

    @NonNull
    public final AppCompatEditText etEdittext;

    /**
     * Private: bind is its only caller, and bind passes only views it has found.
     */
    private EditTextFieldBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout tilField,
            @NonNull AppCompatTextView tvEdittextTag,
            @NonNull AppCompatEditText etEdittext) {
        this.rootView = rootView;
        this.tilField = tilField;
        this.tvEdittextTag = tvEdittextTag;
        this.etEdittext = etEdittext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_text_field, parent, false);
        if (attachToParent) {
            // Adding the root by hand keeps the returned root as the edit_text_field view, and
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextFieldBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tilField;
            TextInputLayout tilField = ViewBindings.findChildViewById(rootView, id);
            if (tilField == null) {
                break missingId;
            }

            // tvEdittextTag is looked up only after tilField was found, so when both are missing
            // the message names tilField.
            id = R.id.tvEdittextTag;
            AppCompatTextView tvEdittextTag = ViewBindings.findChildViewById(rootView, id);
            if (tvEdittextTag == null) {
                break missingId;
            }

            id = R.id.etEdittext;
            AppCompatEditText etEdittext = ViewBindings.findChildViewById(rootView, id);
            if (etEdittext == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout, even after all
            // three lookups succeeded.
            return new EditTextFieldBinding((LinearLayout) rootView, tilField, tvEdittextTag, etEdittext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
