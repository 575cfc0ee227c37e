/*
 * Binds the charity item layout, a LinearLayout root with two text views and two image views.
 * inflate builds the tree and passes it to bind, which finds each child by id inside one labelled
 * block. A failed lookup leaves the block, and the code after it turns the stored id into a
 * resource name for a NullPointerException. Only the first missing view is reported.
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
 * Binding for R.layout.layout_charity_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutCharityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    public final AppCompatTextView tvHeader;

    private LayoutCharityItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivChecked,
            @NonNull AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.ivLogo = ivLogo;
        this.ivChecked = ivChecked;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCharityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCharityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_charity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCharityItemBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so at any break it holds the id that was not
        // found; it is read only after the block.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Example: if tvName and ivLogo are found but ivChecked is absent, id equals
            // R.id.ivChecked at the break. tvHeader is then never searched, and the message ends
            // in "id/ivChecked".
            id = R.id.ivChecked;
            AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // Two text views and two image views travel by position here. Swapping tvName with
            // tvHeader, or ivLogo with ivChecked, would still compile.
            return new LayoutCharityItemBinding((LinearLayout) rootView, tvName, ivLogo, ivChecked, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
