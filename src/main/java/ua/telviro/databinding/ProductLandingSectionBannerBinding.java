/*
 * Binds the product_landing_section_banner layout, a ProductSectionViewBanner root holding a
 * banner RecyclerView, to typed fields. inflate builds the layout and passes the root to bind.
 * bind casts the root, finds the list, and either returns the binding or throws, naming the
 * missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.banner.ProductSectionViewBanner;

public final class ProductLandingSectionBannerBinding implements ViewBinding {
    @NonNull
    private final ProductSectionViewBanner rootView;

    /**
     * Despite its name, this is the root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final ProductSectionViewBanner productLandingSizeView;

    /**
     * Only its presence is checked here; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView productsBannerRecyclerview;

    private ProductLandingSectionBannerBinding(@NonNull ProductSectionViewBanner rootView,
            @NonNull ProductSectionViewBanner productLandingSizeView,
            @NonNull RecyclerView productsBannerRecyclerview) {
        this.rootView = rootView;
        this.productLandingSizeView = productLandingSizeView;
        this.productsBannerRecyclerview = productsBannerRecyclerview;
    }

    @Override
    @NonNull
    public ProductSectionViewBanner getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingSectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingSectionBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of the parent, so bind
        // receives the banner view.
        View root = inflater.inflate(R.layout.product_landing_section_banner, parent, false);
        // A non-null parent is required when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingSectionBannerBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another class fails with
        // ClassCastException at once; findChildViewById would not return the root.
        ProductSectionViewBanner productLandingSizeView = (ProductSectionViewBanner) rootView;

        int id;
        missingId: {
            id = R.id.products_banner_recyclerview;
            // Searches only the root's descendants and returns null when the id is absent, which
            // breaks to the throw.
            RecyclerView productsBannerRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (productsBannerRecyclerview == null) {
                break missingId;
            }

            return new ProductLandingSectionBannerBinding((ProductSectionViewBanner) rootView,
                    productLandingSizeView, productsBannerRecyclerview);
        }
        // The message ends with a name in the form package:id/products_banner_recyclerview, the
        // only id that can be missing here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
