/*
 * Binds the product_landing_section_banner_item layout, a PromoProductItem root holding one banner
 * image view. inflate passes the inflated root to bind. bind returns a binding with that image
 * view, or throws naming the id if it is absent.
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
import ua.telviro.ui.product.landing.sections.banner.adapter.PromoProductItem;
import ua.telviro.ui.view.MKImageView;

public final class ProductLandingSectionBannerItemBinding implements ViewBinding {
    @NonNull
    private final PromoProductItem rootView;

    @NonNull
    public final MKImageView productLandingBanner;

    private ProductLandingSectionBannerItemBinding(@NonNull PromoProductItem rootView,
            @NonNull MKImageView productLandingBanner) {
        this.rootView = rootView;
        this.productLandingBanner = productLandingBanner;
    }

    @Override
    @NonNull
    public PromoProductItem getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingSectionBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingSectionBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value, which bind then casts.
        View root = inflater.inflate(R.layout.product_landing_section_banner_item, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingSectionBannerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.product_landing_banner;
            // Looks only below the root; a null result breaks to the throw, and a view of another
            // class throws ClassCastException here.
            MKImageView productLandingBanner = ViewBindings.findChildViewById(rootView, id);
            if (productLandingBanner == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a PromoProductItem.
            return new ProductLandingSectionBannerItemBinding((PromoProductItem) rootView,
                    productLandingBanner);
        }
        // The message ends with a name of the form package:id/product_landing_banner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
