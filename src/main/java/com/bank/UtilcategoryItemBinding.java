/*
 * Turns an inflated utilcategory_item view tree into typed references. inflate builds the tree and
 * hands it to bind. bind finds the card, the name text and the logo image below the root, and only
 * then calls the private constructor. A binding exists only once all three views were found, and
 * its fields are final, so they never change afterwards. Callers that already hold the tree, such
 * as a recycled row, can skip inflate and call bind directly.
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

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.utilcategory_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class UtilcategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvSupportBlock;

    @NonNull
    public final AppCompatTextView tvCategoryName;

    @NonNull
    public final AppCompatImageView ivCategoryLogo;

    /**
     * Private, so bind is the only way to create an instance and every instance has passed its
     * lookups.
     */
    private UtilcategoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvSupportBlock,
            @NonNull AppCompatTextView tvCategoryName,
            @NonNull AppCompatImageView ivCategoryLogo) {
        this.rootView = rootView;
        this.mcvSupportBlock = mcvSupportBlock;
        this.tvCategoryName = tvCategoryName;
        this.ivCategoryLogo = ivCategoryLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have no container to turn them into
        // layout params, so the caller must supply params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching is left to the next step
        // so the value passed to bind is always the inflated root and never the parent.
        // attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.utilcategory_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilcategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvSupportBlock;
            MaterialCardView mcvSupportBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvSupportBlock == null) {
                break missingId;
            }

            id = R.id.tvCategoryName;
            AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.ivCategoryLogo;
            AppCompatImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryLogo == null) {
                break missingId;
            }

            // The cast runs only after all lookups. A root of another type therefore fails here
            // with ClassCastException rather than with a missing-view error.
            return new UtilcategoryItemBinding((LinearLayout) rootView, mcvSupportBlock, tvCategoryName, ivCategoryLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
