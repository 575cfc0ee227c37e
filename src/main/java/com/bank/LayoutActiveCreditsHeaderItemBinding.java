/*
 * Binds a layout whose LinearLayout root holds one header text view. Both inflate overloads build
 * the view tree from the layout resource and pass the root to bind. bind looks up tvHeader by id
 * and wraps it with the root. If that view is absent, binding stops with a NullPointerException
 * that carries the id's resource name.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.layout_active_credits_header_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutActiveCreditsHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvHeader;

    private LayoutActiveCreditsHeaderItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActiveCreditsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActiveCreditsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout parameters
        // suited to that parent without adding it. The add happens in the next step only when
        // asked, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_active_credits_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActiveCreditsHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout, even
            // after the child lookup succeeded.
            return new LayoutActiveCreditsHeaderItemBinding((LinearLayout) rootView, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
