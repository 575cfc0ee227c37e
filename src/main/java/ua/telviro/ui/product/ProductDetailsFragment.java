/*
 * Shows a product's details inside the main activity's navigation and wires the screen's view to
 * its launch arguments. The static show overloads pack a product id, a campaign or a product
 * object into a Bundle and hand it to the navigation controller. createContentView reads that
 * Bundle back and feeds the ProductDetailsView. Visibility changes connect or disconnect the stock
 * web-socket client and resume the view, and size-chart events from the event bus open the size
 * table screen.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.ui.black.BlackDetailsFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.pane.ProductSizePane;
import ua.telviro.ui.product.sizetable.SizeTableActivity;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.AnalyticsUtils;

public class ProductDetailsFragment extends BaseFragment {

    public static final String EXTRA_CAMPAIGN = "extra_campaign";
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    public static final String EXTRA_PRODUCT_INFO = "extra_product_info";
    public static final String EXTRA_CAMPAIGN_ID = "extra_campaign_id";
    public static final String EXTRA_CAMPAIGN_CODENAME = "extra_campaign_codename";
    public static final String EXTRA_MARKET_MENU_KEY = "extra_market_menu_key";

    public static final String EXTRA_CUSTOM_TITLE = "extra_custom_title";

    public static final String FRAGMENT_TAG = "ProductDetailsFragment";

    public static final String _PREVIEW_URL = "_preview_url";

    @Inject
    SubscribeWSClient mStockClient;

    @Inject
    TitleToolbar titleView;

    @BindView(R.id.product_details_view)
    ProductDetailsView productDetailsView;

    /**
     * Earliest time, in epoch milliseconds, at which the object-based show may open the screen
     * again; shared by every caller in the process.
     */
    private static long sLastOpenProductDetailsActivity;

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    /**
     * Opens by product id for a numeric campaign id, with an optional custom title.
     */
    public static void show(final Context context,
                            final String productId, final int campaign_id, final String customTitle) {
        // This product id is routed to the separate BlackDetailsFragment instead.
        if ("1:1".equals(productId)) {
            BlackDetailsFragment.show(context);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CAMPAIGN_ID, campaign_id);
        bundle.putString(EXTRA_PRODUCT_ID, productId);
        bundle.putString(EXTRA_CUSTOM_TITLE, customTitle);

        show(context, bundle);
    }

    /**
     * Opens by product id within a campaign identified by code name and market menu key.
     */
    public static void show(final Context context,
                            final String productId, final String campaignCodeName, final String marketMenuKey) {

        if ("1:1".equals(productId)) {
            BlackDetailsFragment.show(context);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CAMPAIGN_CODENAME, campaignCodeName);
        bundle.putString(EXTRA_MARKET_MENU_KEY, marketMenuKey);
        bundle.putString(EXTRA_PRODUCT_ID, productId);

        show(context, bundle);

    }

    public static void show(final Context context,
                            final Campaign campaign,
                            final String marketMenuKey,
                            final ProductInfo productInfo,
                            final String previewUrl) {
        // One-second debounce: a call at 5000 ms sets the limit to 6000, so a call at 5400 is
        // dropped and one at 6100 proceeds. Only this overload is guarded, and the check runs
        // before the id routing below.
        if (sLastOpenProductDetailsActivity != 0L && sLastOpenProductDetailsActivity > System.currentTimeMillis()) {
            return;
        }
        sLastOpenProductDetailsActivity = System.currentTimeMillis() + 1000L;

        if (productInfo != null && "1:1".equals(productInfo.getUuid())) {
            BlackDetailsFragment.show(context);
            return;
        }

        Bundle bundle = new Bundle();
        Parcelable campaignParcel = Parcels.wrap(campaign);
        Parcelable productParcel = Parcels.wrap(productInfo);

        bundle.putParcelable(EXTRA_CAMPAIGN, campaignParcel);
        bundle.putParcelable(EXTRA_PRODUCT_INFO, productParcel);
        bundle.putString(EXTRA_MARKET_MENU_KEY, marketMenuKey);
        bundle.putString(_PREVIEW_URL, previewUrl);
        show(context, bundle);
    }

    /**
     * Does nothing when the context has no main activity or that activity has no navigation
     * controller.
     */
    private static void show(final Context context, final Bundle bundle) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null && mainActivity.getNavigationFragmentController() != null) {
            mainActivity.getNavigationFragmentController().show(ProductDetailsFragment.class, null, bundle, null, null);
        }
    }

    /**
     * Both graph hooks build the same scope graph from this fragment.
     */
    protected ObjectGraph createActivityGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public void setFragmentPadding(final View view) {
        view.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height));
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.product_details_view, container, false);

        ButterKnife.bind(this, content);

        AnalyticsUtils.getHelper().resetProductDetails();

        if (null != getArguments()) {
            // A campaign object wins over a campaign code name; only one of them reaches the view.
            Parcelable campaignParcel = getArguments().getParcelable(EXTRA_CAMPAIGN);
            if (null != campaignParcel) {
                Campaign campaign = Parcels.unwrap(campaignParcel);

                if(null != campaign) {
                    // The finish time is in seconds and is scaled to milliseconds before now is
                    // subtracted, e.g. 2000 s with a clock of 1,500,000 ms leaves 500,000 ms.
                    titleView.setCountDownMillisLeft(campaign.mFinishUtcTimeLocal * 1000L - System.currentTimeMillis());

                    productDetailsView.setCampaign(campaign);
                }
            } else if (getArguments().containsKey(EXTRA_CAMPAIGN_CODENAME)) {
                productDetailsView.setCampaignCodeName(getArguments().getString(EXTRA_CAMPAIGN_CODENAME));
            }

            if (getArguments().containsKey(EXTRA_CAMPAIGN_ID)) {
                productDetailsView.setCampaignId(getArguments().getInt(EXTRA_CAMPAIGN_ID, 0));
            }

            // Set even when the key is absent, in which case the view gets null.
            productDetailsView.setMarketMenuKey(getArguments().getString(EXTRA_MARKET_MENU_KEY));

            Parcelable productParcel = getArguments().getParcelable(EXTRA_PRODUCT_INFO);

            if (null != productParcel) {
                final ProductInfo productInfo = Parcels.unwrap(productParcel);
                productDetailsView.setProduct(productInfo, getArguments().getString(_PREVIEW_URL));
            }

            // When both a product object and an id are given, the id lookup runs after setProduct.
            if(getArguments().containsKey(EXTRA_PRODUCT_ID)) {
                productDetailsView.setProductByUuid(getArguments().getString(EXTRA_PRODUCT_ID));
            }
        }

        if (null != mStockClient) {
            // Clears any subscribers already registered on the injected stock client.
            mStockClient.clearSubscribers();
        }

        return content;
    }

    @Override
    public void onSetupTitle() {
        // Starts with a transparent, flat toolbar and hidden title text.
        getTitleToolbar().setShowUp(true);
        getTitleToolbar().getBackground().setAlpha(0);
        getTitleToolbar().setElevation(0);
        getTitleToolbar().getTextTitle().setAlpha(0);

        // A non-empty custom title from the arguments is preferred; otherwise the campaign name
        // from the view is used, or null before the view is bound.
        if (null != getArguments()
                && getArguments().containsKey(EXTRA_CUSTOM_TITLE)
                && !TextUtils.isEmpty(getArguments().getCharSequence(EXTRA_CUSTOM_TITLE))) {
            getTitleToolbar().setTitle(getArguments().getCharSequence(EXTRA_CUSTOM_TITLE));
        } else {
            getTitleToolbar().setTitle(null != productDetailsView ? productDetailsView.getCampaignName() : null);
        }
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean show) {
        super.onFragmentScreenVisibilityChanged(show);
        if(null != mStockClient) {
            // The stock connection lives only while the screen is visible.
            if (show) {
                mStockClient.connect();
            } else {
                mStockClient.disconnect();
            }
        }

        if(show) {
            // Each time the screen shows again, analytics state is reset and the view resumes.
            AnalyticsUtils.getHelper().resetProductDetails();
            productDetailsView.onResume();
        }
    }

    ProductInfo getProductDetails(){
        return productDetailsView.getProductDetails();
    }

    String getCampaignCodeName() {
        return productDetailsView.getCampaignCodeName();
    }

    String getMarketMenuKey() {
        // Read from the arguments rather than the view, so it returns null when none was passed.
        return getArguments() != null ? getArguments().getString(EXTRA_MARKET_MENU_KEY) : null;
    }

    public static class AnimViewSet {
        public final View countDown;
        public final View imageProduct;
        public final View priceView;

        /**
         * Argument order is image, price, countdown, which differs from the field order.
         */
        public AnimViewSet(final View imageProduct, final View priceView, final View countDown) {
            this.countDown = countDown;
            this.imageProduct = imageProduct;
            this.priceView = priceView;
        }
    }

    @Subscribe
    public void onSizeChartOpen(final ProductSizePane.SizeChartOpenEvent event) {
        // Opens the table only when a table id or a chart is present; the available sizes are
        // passed along, and the last argument is always null.
        if (event.getSizeTableId() != null || event.getSizeChart() != null) {
            SizeTableActivity.Companion.start(getContext(), event.getSizeTableId(), event.getSizeChart(), event.getAvailableSizes(), null);
        }
    }
}
