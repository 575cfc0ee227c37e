/*
 * Wraps an inflated view_filter_tag_item layout: inflate creates the tree unattached, adds it to a
 * parent on request, and passes it to bind. bind looks up the clear icon, the logo, the name text
 * and the card, throwing as soon as one of them is missing. Each lookup throws on its own here
 * instead of breaking out of a labeled block, but the message text is the same. getRoot returns
 * the LinearLayout root.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.view_filter_tag_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ViewFilterTagItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvFilterTagName;

    @NonNull
    public final AppCompatImageView ivFilterTagLogo;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final MaterialCardView card;

    /**
     * Parameters come in bind's lookup order (ivClear, ivFilterTagLogo, tvFilterTagName, card),
     * not the field order; ivClear and ivFilterTagLogo share a type, so swapping them would still
     * compile and bind each field to the other view.
     */
    private ViewFilterTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClear,
            @NonNull AppCompatImageView ivFilterTagLogo,
            @NonNull AppCompatTextView tvFilterTagName,
            @NonNull MaterialCardView card) {
        this.tvFilterTagName = tvFilterTagName;
        this.ivFilterTagLogo = ivFilterTagLogo;
        this.ivClear = ivClear;
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps layout params from the parent,
        // and attaching happens only through the addView below; attachToParent true with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.view_filter_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFilterTagItemBinding bind(@NonNull View rootView) {
        // Checks the root up front, so a null root fails with the message rootView before any
        // lookup is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ivClear is checked first, so if both it and the card are missing, the message names
        // ivClear.
        AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
        if (ivClear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivClear)));
        }
        AppCompatImageView ivFilterTagLogo = ViewBindings.findChildViewById(rootView, R.id.ivFilterTagLogo);
        if (ivFilterTagLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivFilterTagLogo)));
        }
        AppCompatTextView tvFilterTagName = ViewBindings.findChildViewById(rootView, R.id.tvFilterTagName);
        if (tvFilterTagName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvFilterTagName)));
        }
        MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card)));
        }

        // The root must be a LinearLayout; any other root type fails at this cast after all four
        // views were found.
        return new ViewFilterTagItemBinding((LinearLayout) rootView, ivClear, ivFilterTagLogo, tvFilterTagName, card);
    }
}
