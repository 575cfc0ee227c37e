/*
 * Links item_template to four typed views: one image and three text views. inflate builds the
 * tree, and bind looks each view up below the root. bind constructs the binding only when all four
 * are present; otherwise it throws with the missing id's name.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.item_template: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ItemTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTemplatePicture;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvInitials;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Private and called only by bind. tvName, tvInitials and name are all text views, so swapping
     * arguments would compile and mix up those fields.
     */
    private ItemTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivTemplatePicture,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvInitials,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.ivTemplatePicture = ivTemplatePicture;
        this.tvName = tvName;
        this.tvInitials = tvInitials;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The resulting tree has no parent and is not attached.
     */
    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes inflate return the layout root. The parent, if given, only supplies layout
        // params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order ivTemplatePicture, tvName, tvInitials, name. For example, a layout
     * lacking only name passes three checks and then throws naming R.id.name.
     */
    @NonNull
    public static ItemTemplateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivTemplatePicture;
            AppCompatImageView ivTemplatePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivTemplatePicture == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvInitials;
            AppCompatTextView tvInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvInitials == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Only reached with all four views found; the root view must be a LinearLayout for
            // this cast.
            return new ItemTemplateBinding((LinearLayout) rootView, ivTemplatePicture, tvName, tvInitials, name);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
