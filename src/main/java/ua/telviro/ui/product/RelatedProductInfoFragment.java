/*
 * Opens the related-product variant of the product info page through the main activity's
 * navigation controller. The public show packs the product, preview URL, preview count and
 * optional source into a Bundle and passes it to the private show. The private show finds the
 * MainActivity for the context and, only when the old-navigation switcher is on, detaches the
 * base, recent and similar info pages before showing this class. If either the MainActivity or its
 * navigation controller is null, nothing happens.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.os.Bundle;

import org.parceler.Parcels;

import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.main.MainActivity;

public class RelatedProductInfoFragment extends ProductInfoFragment {
    public static final String FRAGMENT_TAG = "RelatedProductInfoFragment";

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    public static void show(Context context, ProductInfo product, String previewUrl, Source source) {
        Bundle bundle = new Bundle();
        // These literal keys are the same strings as the EXTRA_ constants in
        // TabletProductDetailsFragment.
        bundle.putParcelable("extra_product_info", Parcels.wrap(product));
        bundle.putString("_preview_url", previewUrl);
        // Pages opened here are never marked as wishlist pages.
        bundle.putBoolean("isWishlist", false);
        // The preview count is the image list size, or 0 when the product or its images are null;
        // for example, three images give 3.
        bundle.putInt("preview_count", (product != null && product.images != null) ? product.images.size() : 0);

        // When the source is null its key is left out entirely, so a reader can test for it with
        // containsKey.
        if (source != null) {
            bundle.putParcelable("product_source", Parcels.wrap(source));
        }
        show(context, bundle);
    }

    private static void show(Context context, Bundle bundle) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (null != mainActivity) {
            NavigationFragmentController navFragContoller = mainActivity.getNavigationFragmentController();
            final ConfigController configController = mainActivity.getConfigController();
            if (null != navFragContoller) {
                // A null ConfigController counts as the switcher being off, so no page is
                // detached.
                if (null != configController && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(ProductInfoFragment.class));
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(RecentProductInfoFragment.class));
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(SimilarProductInfoFragment.class));
                }
                navFragContoller.show(RelatedProductInfoFragment.class, null, bundle, null, null);
            }
        }
    }
}
