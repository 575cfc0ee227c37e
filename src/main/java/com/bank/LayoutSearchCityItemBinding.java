/*
 * Wraps an inflated city search result row, a LinearLayout with a name text and a region text,
 * behind two typed fields. inflate builds the tree and calls bind, which finds both children by id
 * inside a labelled block. On the first miss, bind leaves the block and throws a
 * NullPointerException naming that id.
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
 * Binding for R.layout.layout_search_city_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutSearchCityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView regionView;

    /**
     * Private, so instances come only from bind, which has already checked both views. nameView
     * and regionView share a type, so their order here matters.
     */
    private LayoutSearchCityItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView nameView,
            @NonNull AppCompatTextView regionView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.regionView = regionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchCityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the caller decides on attaching; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_search_city_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchCityItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // nameView is checked first, so if both views are missing, the message names nameView.
            id = R.id.nameView;
            AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.regionView;
            AppCompatTextView regionView = ViewBindings.findChildViewById(rootView, id);
            if (regionView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutSearchCityItemBinding((LinearLayout) rootView, nameView, regionView);
        }
        // getResourceName turns the id that ended the block into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
