/*
 * Opens product info from recent products as its own fragment type in MainActivity's navigation.
 * The two public show methods build an argument Bundle, from a product id and title or from a
 * loaded ProductInfo with a preview url, and add the source when present. The private show then
 * displays the fragment. It first detaches the other product info fragments, but only when the
 * old-navigation config switch is on.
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

import unnamed.ContextGraphHelpers;

public class RecentProductInfoFragment extends ProductInfoFragment {

    /**
     * Simple class name, distinct from the parent ProductInfoFragment's tag.
     */
    public static final String FRAGMENT_TAG = RecentProductInfoFragment.class.getSimpleName();

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    public static void show(Context context, String productId, String title, Source source) {
        // Id and title go under the same keys the other show overload leaves unset, so the
        // fragment can tell which form it received.
        Bundle args = ContextGraphHelpers.twoStringBundle("extra_product_id", productId, "extra_custom_title", title);
        if (source != null) {
            args.putParcelable("product_source", Parcels.wrap(source));
        }
        show(context, args);
    }

    public static void show(Context context, ProductInfo product, String url, Source source) {
        Bundle args = new Bundle();
        args.putParcelable("extra_product_info", Parcels.wrap(product));
        args.putString("_preview_url", url);
        args.putBoolean("isWishlist", false);
        // A null product or image list gives 0; for example, 5 images gives 5.
        args.putInt("preview_count", product != null && product.images != null ? product.images.size() : 0);
        if (source != null) {
            args.putParcelable("product_source", Parcels.wrap(source));
        }
        show(context, args);
    }

    private static void show(Context context, Bundle args) {
        // A context without a MainActivity leaves this as null, and nothing is shown.
        MainActivity activity = MainActivity.getMainActivity(context);
        if (activity != null) {
            NavigationFragmentController navigationController = activity.getNavigationFragmentController();
            ConfigController configController = activity.getConfigController();
            if (navigationController != null) {
                // A missing config controller counts as the switch being off, so no fragments are
                // detached and the new one is shown alongside them.
                if (configController != null && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    //clear other product fragments
                    navigationController.detachFragment(navigationController.getFragmentByClass(ProductInfoFragment.class));
                    navigationController.detachFragment(navigationController.getFragmentByClass(SimilarProductInfoFragment.class));
                    navigationController.detachFragment(navigationController.getFragmentByClass(RelatedProductInfoFragment.class));
                }
                // Runs whenever a navigation controller exists, whatever the switch.
                navigationController.show(RecentProductInfoFragment.class, null, args, null, null);
            }
        }
    }
}
