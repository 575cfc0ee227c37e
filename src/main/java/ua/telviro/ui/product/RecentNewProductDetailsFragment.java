/*
 * Opens product details from recent products as a separate fragment type in MainActivity's
 * navigation. Both public show methods build an argument Bundle. One uses a product id and title,
 * the other an already loaded ProductInfo with a preview url. Each adds the source when present
 * and passes the Bundle to the private show, which detaches other product detail fragments before
 * showing this one.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.pane.NewProductSizePane;

import unnamed.ContextGraphHelpers;

public class RecentNewProductDetailsFragment extends TabletProductDetailsFragment {

    /**
     * Uses the simple class name, so this tag differs from the parent fragment's.
     */
    public static final String FRAGMENT_TAG = RecentNewProductDetailsFragment.class.getSimpleName();

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Subscribe
    @Override
    public void onSizeChartOpen(NewProductSizePane.SizeChartOpenEvent event) {
        super.onSizeChartOpen(event);
    }

    public static void show(Context context, String productId, String title, Source source) {
        Bundle args = ContextGraphHelpers.twoStringBundle("extra_product_id", productId, "extra_custom_title", title);
        // The source is optional; when it is null, the key is simply absent from the arguments.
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
        // A null product or image list gives 0; a product with 3 images gives 3.
        args.putInt("preview_count", product != null && product.images != null ? product.images.size() : 0);
        if (source != null) {
            args.putParcelable("product_source", Parcels.wrap(source));
        }
        show(context, args);
    }

    private static void show(Context context, Bundle args) {
        MainActivity activity = MainActivity.getMainActivity(context);
        // With no MainActivity or no navigation controller, nothing is shown and no error is
        // raised.
        if (activity != null) {
            NavigationFragmentController nfc = activity.getNavigationFragmentController();
            if (nfc != null) {
                //clear other product fragments
                nfc.detachFragment(nfc.getFragmentByClass(TabletProductDetailsFragment.class));
                nfc.detachFragment(nfc.getFragmentByClass(SimilarNewProductDetailsFragment.class));
                nfc.show(RecentNewProductDetailsFragment.class, null, args, null, null);
            }
        }
    }
}
