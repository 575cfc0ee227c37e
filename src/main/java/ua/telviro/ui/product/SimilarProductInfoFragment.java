/*
 * Opens the similar-product variant of the product info page. The public show writes the product,
 * preview URL, a false wishlist flag, the image-based preview count and an optional source into a
 * Bundle. The private show looks up the MainActivity and its navigation controller and, only when
 * the old-navigation switcher is on, detaches the base, recent and related info pages before
 * showing this class. A missing activity or controller makes the call do nothing.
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

public class SimilarProductInfoFragment extends ProductInfoFragment {
    public static final String FRAGMENT_TAG = "SimilarProductInfoFragment";

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    public static void show(Context context, ProductInfo product, String previewUrl, Source source) {
        Bundle bundle = new Bundle();
        // These literal keys match the EXTRA_ constant strings in TabletProductDetailsFragment.
        bundle.putParcelable("extra_product_info", Parcels.wrap(product));
        bundle.putString("_preview_url", previewUrl);
        bundle.putBoolean("isWishlist", false);
        // For example, a product with five images stores 5, while a null product or a null image
        // list stores 0.
        bundle.putInt("preview_count", (product != null && product.images != null) ? product.images.size() : 0);

        // A null source leaves the key absent instead of storing a null parcel.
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
                // With a null ConfigController the switcher counts as off, so the other pages stay
                // attached.
                if (null != configController && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(ProductInfoFragment.class));
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(RecentProductInfoFragment.class));
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(RelatedProductInfoFragment.class));
                }
                navFragContoller.show(SimilarProductInfoFragment.class, null, bundle, null, null);
            }
        }
    }
}
