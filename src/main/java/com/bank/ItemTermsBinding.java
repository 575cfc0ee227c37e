/*
 * Binding for item_terms with two views, a title text view and an icon. inflate builds the tree,
 * and bind finds both below its root, throwing on the first one absent, so a binding always holds
 * both.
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
 * Binding for R.layout.item_terms: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ItemTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvLimitTitle;

    @NonNull
    public final AppCompatImageView ivLimitIcon;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private ItemTermsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvLimitTitle,
            @NonNull AppCompatImageView ivLimitIcon) {
        this.rootView = rootView;
        this.tvLimitTitle = tvLimitTitle;
        this.ivLimitIcon = ivLimitIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Hands back the same root that was passed to bind, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the layout's root; any parent only lends layout params.
        View root = inflater.inflate(R.layout.item_terms, parent, false);
        // Requires parent to be non-null when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTermsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // tvLimitTitle is looked up first, so when both views are missing the error names it.
            id = R.id.tvLimitTitle;
            AppCompatTextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTitle == null) {
                break missingId;
            }

            id = R.id.ivLimitIcon;
            AppCompatImageView ivLimitIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitIcon == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ItemTermsBinding((LinearLayout) rootView, tvLimitTitle, ivLimitIcon);
        }
        // Resource name of whichever id stopped the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
