/*
 * Wraps the bottom_sheet_template layout, which holds a text field for a template name, an action
 * button, a title and a close icon. Both inflate methods inflate the layout and hand its root to
 * bind. bind looks the four views up in turn and builds the binding only when all are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.bottom_sheet_template: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BottomSheetTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etTemplateName;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivClose;

    private BottomSheetTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etTemplateName,
            @NonNull MaterialButton btnAction,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.etTemplateName = etTemplateName;
        this.btnAction = btnAction;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: the root is inflated detached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards if asked, so bind gets the same
        // root either way. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTemplateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The search order matters only for the error. It runs etTemplateName, btnAction,
            // tvTitle, ivClose, so if both btnAction and ivClose are absent the message names
            // btnAction.
            id = R.id.etTemplateName;
            AppCompatEditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateName == null) {
                break missingId;
            }

            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root must be a LinearLayout
            // or this cast throws.
            return new BottomSheetTemplateBinding((LinearLayout) rootView, etTemplateName, btnAction, tvTitle, ivClose);
        }
        // id still holds the lookup that returned null, so its resource name goes into the message
        // of the NullPointerException thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
