/*
 * Binds the filter tag item layout. Each inflate builds the view tree from the layout and then
 * calls bind, which finds the text view and the card by id under the root. It wraps both, with the
 * root, in one binding object. A missing child ends binding with a NullPointerException that names
 * the missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.view_more_products_filter_tag_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ViewMoreProductsFilterTagItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvFilterTagName;

    @NonNull
    public final MaterialCardView card;

    private ViewMoreProductsFilterTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvFilterTagName,
            @NonNull MaterialCardView card) {
        this.rootView = rootView;
        this.tvFilterTagName = tvFilterTagName;
        this.card = card;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMoreProductsFilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to resolve against and are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMoreProductsFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by addView below, so the parent only supplies layout params
        // here; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_more_products_filter_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMoreProductsFilterTagItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvFilterTagName;
            // Searches the descendants of rootView; null means the layout holds no view with this
            // id.
            AppCompatTextView tvFilterTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTagName == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // Reached only when both views were found; a root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new ViewMoreProductsFilterTagItemBinding((LinearLayout) rootView, tvFilterTagName, card);
        }
        // For example, if the text view is found but the card is not, id still holds R.id.card, so
        // the message names the card's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
