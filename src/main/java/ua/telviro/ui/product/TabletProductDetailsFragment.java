/*
 * Hosts the tablet product details page. The static show overloads build an arguments Bundle from
 * either a full product and campaign or just a product id with a campaign id or codename, and all
 * of them go through a private show that detaches the recent and similar detail pages before
 * showing this class. createContentView binds the views, clears the container margins, pads for
 * the status bar and copies each argument that is present into TabletProductDetailsView. That view
 * then supplies the campaign codename, product, source list and campaign name to getShare,
 * onSetupTitle and the title. Visibility changes post FAB events on the EventBus, reset
 * product-detail analytics and resume the view, and onDestroyView releases the view references.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.black.BlackInfoFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.main.WebsocketFragment;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.sizetable.SizeTableActivity;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;

import unnamed.ContextGraphHelpers;

public class TabletProductDetailsFragment extends WebsocketFragment implements Shareble {
    public static final String FRAGMENT_TAG = "TabletProductDetailsFragment";


    /**
     * Argument keys shared with the Related, Similar and SimilarNew pages, which write the same
     * strings.
     */
    public static final String EXTRA_CAMPAIGN = "extra_campaign";
    public static final String EXTRA_CAMPAIGN_ID = "extra_campaign_id";
    public static final String EXTRA_CAMPAIGN_CODENAME = "extra_campaign_codename";
    public static final String EXTRA_MARKET_MENU_KEY = "extra_market_menu_key";
    public static final String EXTRA_SEARCH = "extra_search";
    public static final String EXTRA_PRODUCT_INFO = "extra_product_info";
    public static final String EXTRA_IS_WISH_LIST = "isWishlist";

    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    public static final String EXTRA_CUSTOM_TITLE = "extra_custom_title";

    public static final String EXTRA_PRODUCT_SOURCE = "product_source";

    public static final String EXTRA_PREVIEW_COUNT = "preview_count";
    public static final String _PREVIEW_URL = "_preview_url";

    @BindView(R.id.product_details_view)
    TabletProductDetailsView productDetailsView;
    @BindView(R.id.product_phone_toolbar)
    ProductTitleToolbar mTitleToolbar;
    /**
     * This binding is optional because the view is looked up with a plain findViewById and may be
     * absent from the layout.
     */
    @BindView(R.id.product_image_up)
    @Nullable
    View tabletImageUp;

    /**
     * Epoch milliseconds until which further calls to the full-product show are ignored; 0 means
     * none has run yet. It is static, so the window is shared by every caller in the process.
     */
    private static long sLastOpenProductDetailsActivity = 0;

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    public static void show(Context context,
                            Campaign campaign,
                            String marketMenuKey,
                            String search,
                            @Nullable ProductInfo product,
                            String previewUrl,
                            boolean isWishlist,
                            Source source) {

        long now = System.currentTimeMillis();

        // This is a one-second debounce: a call at 5000 sets the window to 6000, a call at 5400
        // returns here, and a call at 6000 passes because 6000 > 6000 is false. Only this overload
        // is throttled.
        if ((sLastOpenProductDetailsActivity != 0) && (sLastOpenProductDetailsActivity > now)) {
            return;
        }
        // The window is set before the uuid check below, so even a call that opens
        // BlackInfoFragment blocks full-product opens for the next second.
        sLastOpenProductDetailsActivity = now + 1000;

        // A product whose uuid is "1:1" opens BlackInfoFragment instead of a details page.
        if (product != null && "1:1".equals(product.getUuid())) {
            BlackInfoFragment.Companion.show(context);
            return;
        }

        Bundle bundle = new Bundle();
        Parcelable wrappedCampaign = Parcels.wrap(campaign);
        Parcelable wrappedProduct = Parcels.wrap(product);
        bundle.putParcelable(EXTRA_CAMPAIGN, wrappedCampaign);
        bundle.putParcelable(EXTRA_PRODUCT_INFO, wrappedProduct);
        bundle.putString(EXTRA_MARKET_MENU_KEY, marketMenuKey);
        bundle.putString(EXTRA_SEARCH, search);
        bundle.putString(_PREVIEW_URL, previewUrl);
        bundle.putBoolean(EXTRA_IS_WISH_LIST, isWishlist);
        // The preview count falls back to 0 when the product or its image list is null, which is
        // allowed because the product is @Nullable.
        bundle.putInt(EXTRA_PREVIEW_COUNT, (product != null && product.images != null) ? product.images.size() : 0);

        if (source != null) {
            bundle.putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source));
        }

        show(context, bundle);
    }

    public static void show(Context context, String productId,
                            int campaignId, String customTitle, Source source) {
        if ("1:1".equals(productId)) {
            BlackInfoFragment.Companion.show(context);
            return;
        }
        Bundle bundle = new Bundle();
        // The campaign id is always stored, so containsKey(EXTRA_CAMPAIGN_ID) is true in
        // createContentView even when the id is 0.
        bundle.putInt(EXTRA_CAMPAIGN_ID, campaignId);
        bundle.putString(EXTRA_PRODUCT_ID, productId);
        bundle.putString(EXTRA_CUSTOM_TITLE, customTitle);
        if (source != null) {
            bundle.putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source));
        }
        show(context, bundle);
    }

    public static void show(Context context, String productId,
                            String campaignCodeName, String marketKey, Source source) {
        if ("1:1".equals(productId)) {
            BlackInfoFragment.Companion.show(context);
            return;
        }
        // The bundle starts with the codename and market-key pairs built by
        // ContextGraphHelpers.twoStringBundle; the product id and optional source are added to it.
        Bundle bundle = ContextGraphHelpers.twoStringBundle(EXTRA_CAMPAIGN_CODENAME, campaignCodeName,
                                    EXTRA_MARKET_MENU_KEY, marketKey);
        bundle.putString(EXTRA_PRODUCT_ID, productId);
        if (source != null) {
            bundle.putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source));
        }
        show(context, bundle);
    }

    /**
     * The recent and similar pages are detached unconditionally here, unlike the subclasses, which
     * do it only under old navigation.
     */
    private static void show(final Context context, Bundle bundle) {
        // Nothing is shown if no MainActivity can be found for the context or it has no navigation
        // controller.
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (null != mainActivity) {

            NavigationFragmentController navFragContoller = mainActivity.getNavigationFragmentController();
            if (null != navFragContoller) {

                navFragContoller.detachFragment(navFragContoller.getFragmentByClass(RecentNewProductDetailsFragment.class));
                navFragContoller.detachFragment(navFragContoller.getFragmentByClass(SimilarNewProductDetailsFragment.class));

                navFragContoller.show(TabletProductDetailsFragment.class, null, bundle, null, null);
            }
        }
    }

    @Override
    public void analyticsScreenEvent(boolean isVisible) {
        // The screen is renamed and opened only when the page becomes visible and has arguments.
        if (isVisible && getArguments() != null) {
            String productId = null;
            // A wrapped product takes priority; when it is present but has a null id, productId
            // stays null and the plain EXTRA_PRODUCT_ID string is not consulted.
            if (getArguments().getParcelable(EXTRA_PRODUCT_INFO) != null) {
                Parcelable productInfoParcelable = getArguments().getParcelable(EXTRA_PRODUCT_INFO);
                if (productInfoParcelable != null) {
                    ProductInfo product = Parcels.unwrap(productInfoParcelable);
                    if (product != null && product.id != null) {
                        productId = product.id;
                    }
                }
            } else if (getArguments().getString(EXTRA_PRODUCT_ID) != null) {
                productId = getArguments().getString(EXTRA_PRODUCT_ID);
            }
            // The screen name is the tag plus the id, so id "42" gives
            // "TabletProductDetailsFragment42", and openScreen runs only if renameScreen returns
            // true.
            if (productId != null && MKAnalytics.get().renameScreen(getAnalyticsScreenRecord(), FRAGMENT_TAG + productId)) {
                MKAnalytics.get().openScreen(getAnalyticsScreenRecord());
            }
        }
    }

    public ObjectGraph createActivityGraph() {
        // Returns the same FragmentScope result graph as createFragmentGraph.
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.product_details_tablet_view, container, false);
        ButterKnife.bind(this, v);

        // Product-detail analytics state is cleared each time the view is built, and again
        // whenever the page becomes visible.
        AnalyticsUtils.getHelper().resetProductDetails();

        // Zeroes the margins of the inherited content container; the layout params must be
        // MarginLayoutParams for this cast to work.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mFragmentContent.getLayoutParams();
        mlp.setMargins(0, 0, 0, 0);
        mFragmentContent.setLayoutParams(mlp);

        // Pads the toolbar down by the status bar height, because the status bar is made
        // transparent when the page becomes visible.
        mTitleToolbar.setPadding(0, DeviceUtils.getStatusBarHeight(getContext()), 0, 0);

        if (tabletImageUp != null) {
            tabletImageUp.setPadding(0, DeviceUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        if (getArguments() != null) {
            Parcelable campaignParcelable = getArguments().getParcelable(EXTRA_CAMPAIGN);
            // A wrapped campaign wins, and the codename is read only when no campaign parcel was
            // stored.
            if (campaignParcelable != null) {
                Campaign campaign = Parcels.unwrap(campaignParcelable);
                if (campaign != null) {
                    productDetailsView.setCampaign(campaign);
                }
            } else if (getArguments().containsKey(EXTRA_CAMPAIGN_CODENAME)) {
                productDetailsView.setCampaignCodeName(getArguments().getString(EXTRA_CAMPAIGN_CODENAME));
            }
            if (getArguments().containsKey(EXTRA_CAMPAIGN_ID)) {
                // The getInt default of 0 matters only if the key holds no int value.
                productDetailsView.setCampaignId(getArguments().getInt(EXTRA_CAMPAIGN_ID, 0));
            }

            productDetailsView.setMarketMenuKey(getArguments().getString(EXTRA_MARKET_MENU_KEY));
            productDetailsView.setSearchQuery(getArguments().getString(EXTRA_SEARCH));

            // The arguments are applied in this order: product with preview URL, preview count,
            // uuid lookup, wishlist flag, then source. A Bundle from the id overloads skips the
            // product and count and uses only setProductByUuid.
            Parcelable productInfoParcelable = getArguments().getParcelable(EXTRA_PRODUCT_INFO);
            if (productInfoParcelable != null) {
                ProductInfo product = Parcels.unwrap(productInfoParcelable);
                productDetailsView.setProduct(product, getArguments().getString(_PREVIEW_URL), true);
            }
            if (getArguments().containsKey(EXTRA_PREVIEW_COUNT)) {
                productDetailsView.setPreviewCount(getArguments().getInt(EXTRA_PREVIEW_COUNT));
            }
            if (getArguments().containsKey(EXTRA_PRODUCT_ID)) {
                productDetailsView.setProductByUuid(getArguments().getString(EXTRA_PRODUCT_ID));
            }
            if (getArguments().containsKey(EXTRA_IS_WISH_LIST)) {
                productDetailsView.setWishlist(getArguments().getBoolean(EXTRA_IS_WISH_LIST));
            }
            if (getArguments().containsKey(EXTRA_PRODUCT_SOURCE)) {
                // The cast relies on the stored parcel wrapping a Source, which every show
                // overload guarantees.
                productDetailsView.setSource((Source) Parcels.unwrap(getArguments().getParcelable(EXTRA_PRODUCT_SOURCE)));
            }
        }

        return v;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    public String getCampaignCodeName() {
        // Returns null once onDestroyView has cleared the view, which getShare relies on through
        // getProductDetails.
        return productDetailsView != null ? productDetailsView.getCampaignCodeName() : null;
    }

    @Nullable
    @Override
    public Rect getCustomPaddingRect() {
        int marginBottom = 0;
        // Only tablets reserve space for the bottom tab bar; phones get an all-zero Rect.
        if (DeviceUtils.isTablet(getContext())) {
            marginBottom = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        }
        return new Rect(0, 0, 0, marginBottom);
    }

    public String getMarketMenuKey() {
        return getArguments() != null ? getArguments().getString(EXTRA_MARKET_MENU_KEY) : null;
    }

    public ProductInfo getProductDetails() {
        return this.productDetailsView != null ? this.productDetailsView.getProductDetails() : null;
    }

    public ProductTitleToolbar getProductTitleToolbar() {
        return mTitleToolbar;
    }

    @Override
    public Share getShare() {
        Share share = new Share();

        // No share is offered until the details view holds a product.
        if (getProductDetails() == null) {
            return null;
        }

        String shareTitle = TextUtils.isEmpty(getProductDetails().short_desc) ? "" : getProductDetails().short_desc;

        // Fall back to the product kind when there is no short description
        if (getProductDetails().properties != null &&
                TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(getProductDetails().properties.get("Kind"))) {
            shareTitle = getProductDetails().properties.get("Kind");
        }
        share.name = shareTitle;

        String shareUrl;
        // A campaign codename takes precedence over a market key; for example, codename "spring"
        // gives "?campaign=spring", and with neither value the suffix is empty.
        if (!TextUtils.isEmpty(getCampaignCodeName())) {
            shareUrl = "?campaign=" + getCampaignCodeName();
        } else if (!TextUtils.isEmpty(getMarketMenuKey())) {
            shareUrl = "?from=" + getMarketMenuKey();
        } else {
            shareUrl = "";
        }

        // The product uuid and the suffix fill the two arguments of the text_share_product format
        // string.
        share.text = getResources().getString(R.string.text_share_product,
                getProductDetails().getUuid(),
                shareUrl);

        share.analyticItemId = getProductDetails().id;

        share.source = getSourceList();

        return share;
    }


    public Source.SourceList getSourceList() {
        return productDetailsView != null ? productDetailsView.getSourceList() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is torn down before its reference is dropped. After this the getters return
        // null, but onSetupTitle would dereference a null toolbar.
        productDetailsView.onDestroyView();
        productDetailsView = null;
        mTitleToolbar = null;
        tabletImageUp = null;
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean isVisible) {
        super.onFragmentScreenVisibilityChanged(isVisible);

        if (isVisible) {
            // Posts a FAB visibility event with the tablet flag and true; updateTabBarVisibility
            // posts false instead.
            EventBus.post(new MainActivity.FabVisibilityChanged(DeviceUtils.isTablet(getContext()), true));
            // Makes the status bar transparent, which is why the toolbar and image header are
            // padded by its height.
            requireActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.mk_status_bar_transparent));

            AnalyticsUtils.getHelper().resetProductDetails();
            if (productDetailsView != null) {
                productDetailsView.onResume();
            }
        }
    }

    @Override
    public void onProvideTitleToolbar(BaseTitleToolbar baseTitleToolbar) {

    }

    @Override
    public void onSetupTitle() {
        // The toolbar starts fully transparent, with no background, elevation or visible title
        // text.
        mTitleToolbar.getMkTitleContent().getBackground().setAlpha(0);
        mTitleToolbar.setElevation(0.0f);
        mTitleToolbar.getTextTitle().setAlpha(0.0f);
        // A non-empty custom title from the id-based show wins; otherwise the campaign name from
        // the view is used, and that falls back to null when the view is gone.
        if (getArguments() != null && getArguments().containsKey(EXTRA_CUSTOM_TITLE) && !TextUtils.isEmpty(getArguments().getCharSequence(EXTRA_CUSTOM_TITLE))) {
            mTitleToolbar.setToolbarTitle(getArguments().getCharSequence(EXTRA_CUSTOM_TITLE));
        } else {
            mTitleToolbar.setToolbarTitle(productDetailsView != null ? productDetailsView.getCampaignName() : null);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onSizeChartOpen(NewProductSizePane.SizeChartOpenEvent event) {
        // Hidden pages ignore the event, so only the details page on screen reacts to a size chart
        // opened on the shared bus.
        if (isHidden()) {
            return;
        }
        // The size table opens only when there is a table id or an inline chart to display.
        if (event.getSizeTableId() != null || event.getSizeChart() != null) {
            SizeTableActivity.Companion.start(getContext(), event.getSizeTableId(), event.getSizeChart(), event.getAvailableSizes(), event.getUuid());
        }
    }

    @Override
    public void showAppBarShadow() {
        // no app bar shadow in this fragment
    }

    @Override
    public void updateTabBarVisibility() {
        EventBus.post(new MainActivity.FabVisibilityChanged(DeviceUtils.isTablet(getContext()), false));
    }

    /**
     * Immutable holder for the product image, price and countdown views of one item.
     */
    public static class AnimViewSet {
        public final View imageProduct;
        public final View priceView;
        public final View countDown;

        public AnimViewSet(View imageProduct, View priceView, View countDown) {
            this.countDown = countDown;
            this.imageProduct = imageProduct;
            this.priceView = priceView;
        }
    }
}
