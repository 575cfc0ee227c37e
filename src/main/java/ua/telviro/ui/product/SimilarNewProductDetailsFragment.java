/*
 * Shows the similar-product variant of the tablet details page and reuses the parent's size-chart
 * handling. The public show builds the arguments Bundle with the parent's EXTRA_ keys and a fixed
 * wishlist flag of false, then hands it to the private show. The private show resolves the
 * MainActivity from the context and, only under old navigation, detaches the base tablet and
 * recent details pages before asking the navigation controller to show this class. Nothing is
 * shown when there is no MainActivity or no navigation controller.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.pane.NewProductSizePane;

public class SimilarNewProductDetailsFragment extends TabletProductDetailsFragment {
    public static final String FRAGMENT_TAG = "SimilarNewProductDetailsFragment";

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    @Subscribe
    public void onSizeChartOpen(NewProductSizePane.SizeChartOpenEvent event) {
        super.onSizeChartOpen(event);
    }

    public static void show(Context context, ProductInfo product, String previewUrl, Source source) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PRODUCT_INFO, Parcels.wrap(product));
        bundle.putString(_PREVIEW_URL, previewUrl);
        bundle.putBoolean(EXTRA_IS_WISH_LIST, false);
        // The preview count is 0 when the product or its image list is null; otherwise it is the
        // image count.
        bundle.putInt(EXTRA_PREVIEW_COUNT, (product != null && product.images != null) ? product.images.size() : 0);

        if (source != null) {
            // The source is stored only when present, which matches the containsKey check in the
            // parent's createContentView.
            bundle.putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source));
        }
        show(context, bundle);
    }

    private static void show(Context context, Bundle bundle) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (null != mainActivity) {
            NavigationFragmentController navFragContoller = mainActivity.getNavigationFragmentController();
            final ConfigController configController = mainActivity.getConfigController();
            if (null != navFragContoller) {
                // The sibling similar page is not detached here, and a null config skips detaching
                // altogether.
                if (null != configController && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(TabletProductDetailsFragment.class));
                    navFragContoller.detachFragment(navFragContoller.getFragmentByClass(RecentNewProductDetailsFragment.class));
                }
                navFragContoller.show(SimilarNewProductDetailsFragment.class, null, bundle, null, null);
            }
        }
    }
}
