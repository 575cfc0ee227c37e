/*
 * Gives typed access to the name and amount text views of the product_item layout, which is rooted
 * at a LinearLayout. inflate builds the layout without letting the inflater attach it, then passes
 * the root to bind. bind finds both views under that root and only then calls the private
 * constructor, so an instance never holds a missing view.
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
 * Binding for R.layout.product_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final AppCompatTextView tvProductAmount;

    private ProductItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvProductName,
            @NonNull AppCompatTextView tvProductAmount) {
        this.rootView = rootView;
        this.tvProductName = tvProductName;
        this.tvProductAmount = tvProductAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root. Attaching is done by
        // hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // tvProductName is checked first. If both views are absent, the exception names
            // tvProductName, and tvProductAmount is searched only after the name view is found.
            id = R.id.tvProductName;
            AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvProductAmount;
            AppCompatTextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductAmount == null) {
                break missingId;
            }

            // The cast needs the view passed to bind to be a LinearLayout; otherwise it throws
            // ClassCastException even though both children were found.
            return new ProductItemBinding((LinearLayout) rootView, tvProductName, tvProductAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name, such as package:id/tvProductAmount,
        // is how bind reports a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
