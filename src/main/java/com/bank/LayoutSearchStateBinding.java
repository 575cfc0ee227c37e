/*
 * Wraps the inflated search-state block, a LinearLayout with an image, a title and a nothing-found
 * text, behind typed fields. The inflate overloads build the tree and call bind, which finds the
 * three children by id in order. bind throws a NullPointerException naming the first child
 * missing. The public constructor, unlike bind, takes views directly, so a caller using it must
 * supply the non-null views itself.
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
 * Binding for R.layout.layout_search_state (the idle / nothing-found block of the location search):
 * holds the views that its users read, each looked up by the id of the same name.
 */
public final class LayoutSearchStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivSearchStateImage;

    @NonNull
    public final AppCompatTextView tvSearchStateTitle;

    @NonNull
    public final AppCompatTextView tvSearchStateNothingFound;

    public LayoutSearchStateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivSearchStateImage,
            @NonNull AppCompatTextView tvSearchStateTitle,
            @NonNull AppCompatTextView tvSearchStateNothingFound) {
        this.rootView = rootView;
        this.ivSearchStateImage = ivSearchStateImage;
        this.tvSearchStateTitle = tvSearchStateTitle;
        this.tvSearchStateNothingFound = tvSearchStateNothingFound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.layout_search_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchStateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checked in the order image, title, nothing-found text; only the first view not found
            // is named.
            id = R.id.ivSearchStateImage;
            AppCompatImageView ivSearchStateImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchStateImage == null) {
                break missingId;
            }

            id = R.id.tvSearchStateTitle;
            AppCompatTextView tvSearchStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchStateTitle == null) {
                break missingId;
            }

            id = R.id.tvSearchStateNothingFound;
            AppCompatTextView tvSearchStateNothingFound = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchStateNothingFound == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast fails if the root is not a
            // LinearLayout.
            return new LayoutSearchStateBinding((LinearLayout) rootView, ivSearchStateImage, tvSearchStateTitle,
                    tvSearchStateNothingFound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
