/*
 * Binds the product_landing_holder_size_new layout, a ProductLandingSizeItemNew root holding a
 * count text view and a name text view, to typed fields. inflate hands the inflated root to bind.
 * bind finds the count, takes the root as the layout field, then finds the name, and either
 * returns the binding or throws for the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.size.ProductLandingSizeItemNew;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderSizeNewBinding implements ViewBinding {
    @NonNull
    private final ProductLandingSizeItemNew rootView;

    @NonNull
    public final MKTextView itemProductSizeCount;

    /**
     * The same object as rootView, exposed under the layout's own id name.
     */
    @NonNull
    public final ProductLandingSizeItemNew itemProductSizeLayout;

    @NonNull
    public final MKTextView itemProductSizeName;

    private ProductLandingHolderSizeNewBinding(@NonNull ProductLandingSizeItemNew rootView,
            @NonNull MKTextView itemProductSizeCount,
            @NonNull ProductLandingSizeItemNew itemProductSizeLayout,
            @NonNull MKTextView itemProductSizeName) {
        this.rootView = rootView;
        this.itemProductSizeCount = itemProductSizeCount;
        this.itemProductSizeLayout = itemProductSizeLayout;
        this.itemProductSizeName = itemProductSizeName;
    }

    @Override
    @NonNull
    public ProductLandingSizeItemNew getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingHolderSizeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's XML layout params unapplied and the view
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingHolderSizeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate's return value as the layout root, which bind needs; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.product_landing_holder_size_new, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingHolderSizeNewBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the id of the view that was not found, and the throw below uses
        // it.
        missingId: {
            id = R.id.item_product_size_count;
            MKTextView itemProductSizeCount = ViewBindings.findChildViewById(rootView, id);
            if (itemProductSizeCount == null) {
                break missingId;
            }

            // The root is taken by cast rather than lookup, because findChildViewById never
            // returns the root itself. This cast runs only after the count view is found, so a
            // missing count is reported before a wrong root class would fail here with
            // ClassCastException.
            ProductLandingSizeItemNew itemProductSizeLayout = (ProductLandingSizeItemNew) rootView;

            id = R.id.item_product_size_name;
            MKTextView itemProductSizeName = ViewBindings.findChildViewById(rootView, id);
            if (itemProductSizeName == null) {
                break missingId;
            }

            return new ProductLandingHolderSizeNewBinding((ProductLandingSizeItemNew) rootView,
                    itemProductSizeCount, itemProductSizeLayout, itemProductSizeName);
        }
        // Example: if item_product_size_name is missing, the count lookup and the root cast
        // succeed, and the message ends in package:id/item_product_size_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
