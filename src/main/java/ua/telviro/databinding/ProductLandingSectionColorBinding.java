/*
 * Binds the product_landing_section_color layout, whose ProductSectionViewColor root holds a
 * RecyclerView, a title row and title and value text views, to typed fields. inflate builds the
 * layout and passes its root to bind. bind finds the four children in order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.color.ProductSectionViewColor;
import ua.telviro.ui.view.MKTextView;

/**
 * Only bind creates instances, and every field points into the single tree that was bound.
 */
public final class ProductLandingSectionColorBinding implements ViewBinding {
    @NonNull
    private final ProductSectionViewColor rootView;

    /**
     * bind checks only that this list exists; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView colorLandingRecyclerView;

    @NonNull
    public final MKTextView colorTitle;

    /**
     * A LinearLayout looked up by its own id, separate from the colorTitle and colorValue text
     * views.
     */
    @NonNull
    public final LinearLayout colorTitleView;

    @NonNull
    public final MKTextView colorValue;

    private ProductLandingSectionColorBinding(@NonNull ProductSectionViewColor rootView,
            @NonNull RecyclerView colorLandingRecyclerView, @NonNull MKTextView colorTitle,
            @NonNull LinearLayout colorTitleView, @NonNull MKTextView colorValue) {
        this.rootView = rootView;
        this.colorLandingRecyclerView = colorLandingRecyclerView;
        this.colorTitle = colorTitle;
        this.colorTitleView = colorTitleView;
        this.colorValue = colorValue;
    }

    @Override
    @NonNull
    public ProductSectionViewColor getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingSectionColorBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the root's XML layout params unapplied and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingSectionColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root, which bind casts, instead of the parent.
        View root = inflater.inflate(R.layout.product_landing_section_color, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingSectionColorBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it names the missing view.
        int id;
        // Lookups follow field order and stop at the first null, so only one missing view is
        // reported even if several are absent.
        missingId: {
            id = R.id.color_landing_recycler_view;
            RecyclerView colorLandingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (colorLandingRecyclerView == null) {
                break missingId;
            }

            id = R.id.color_title;
            MKTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
            if (colorTitle == null) {
                break missingId;
            }

            id = R.id.color_title_view;
            // findChildViewById searches below the root and returns null when no view has the id;
            // a view of another class throws ClassCastException here.
            LinearLayout colorTitleView = ViewBindings.findChildViewById(rootView, id);
            if (colorTitleView == null) {
                break missingId;
            }

            id = R.id.color_value;
            MKTextView colorValue = ViewBindings.findChildViewById(rootView, id);
            if (colorValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ProductSectionViewColor.
            return new ProductLandingSectionColorBinding((ProductSectionViewColor) rootView,
                    colorLandingRecyclerView, colorTitle, colorTitleView, colorValue);
        }
        // Example: if color_title is absent, the list lookup succeeds, id stays R.id.color_title,
        // and the message ends in package:id/color_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
