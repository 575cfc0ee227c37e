/*
 * Shows a product's details screen inside MainActivity's fragment navigation and feeds its
 * arguments to a ProductInfoView. The static show overloads pack a product object, product id,
 * campaign data, search and source into an arguments bundle and hand it to the navigation
 * controller. createContentView later reads the same keys back and pushes each value that is
 * present into the view. The fragment also sets up a transparent product title toolbar, reports
 * analytics screens keyed by product uuid, and releases the view when its own view is destroyed.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.story.StoryController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.black.BlackInfoFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.main.WebsocketFragment;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.utils.AnalyticsUtils;

import unnamed.ContextGraphHelpers;

public class ProductInfoFragment extends WebsocketFragment {

    /**
     * Argument keys shared by the show methods that write the bundle and by createContentView,
     * analyticsScreenEvent and onSetupTitle, which read it; changing a key string on one side only
     * would silently drop that value.
     */
    public static final String EXTRA_PRODUCT_INFO = "extra_product_info";
    public static final String EXTRA_CAMPAIGN = "extra_campaign";
    public static final String EXTRA_CAMPAIGN_CODENAME = "extra_campaign_codename";
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    public static final String EXTRA_CUSTOM_TITLE = "extra_custom_title";
    public static final String EXTRA_MARKET_MENU_KEY = "extra_market_menu_key";
    public static final String EXTRA_CAMPAIGN_ID = "extra_campaign_id";
    public static final String EXTRA_SEARCH = "extra_search";
    public static final String EXTRA_PREVIEW_COUNT = "preview_count";
    public static final String _PREVIEW_URL = "_preview_url";
    public static final String EXTRA_IS_WISH_LIST = "isWishlist";
    public static final String EXTRA_PRODUCT_SOURCE = "product_source";

    /**
     * Also used as the analytics screen name prefix, followed directly by the product uuid.
     */
    public static final String FRAGMENT_TAG = "ProductInfoFragment";

    /**
     * Wall-clock time in milliseconds before which the ProductInfo show overload ignores calls;
     * because it is static, it spans all instances.
     */
    protected static long sLastOpenProductDetailsActivity;

    @Inject
    ProductTitleToolbar mProductTitleToolbar;

    @Inject
    StoryController storyController;

    /**
     * Assigned when the layout is bound in createContentView and set to null in onDestroyView,
     * which is why most accessors check it.
     */
    @BindView(R.id.product_info_view) ProductInfoView productInfoView;


    public static void show(Context context, Campaign campaign, String marketMenuKey, String searchQuery,
                            ProductInfo productInfo, String previewUrl, boolean wishlist, Source source) {

        // Debounces taps, with each accepted call opening a one-second window. Example: a call at
        // 5000 ms sets the value to 6000, a call at 5500 returns here, and one at 6000 proceeds
        // because 6000 is not greater than 6000.
        if (sLastOpenProductDetailsActivity != 0
                && sLastOpenProductDetailsActivity > System.currentTimeMillis()) return;

        // Set before the uuid check below, so a redirect to the black info screen also starts the
        // window.
        sLastOpenProductDetailsActivity = System.currentTimeMillis() + 1000;

        // A product with this uuid goes to BlackInfoFragment instead of the details screen; the
        // other overloads make the same check on the product id.
        if (productInfo != null && "1:1".equals(productInfo.getUuid())) {
            BlackInfoFragment.Companion.show(context);
            return;
        }
        final Bundle b = new Bundle();

        Parcelable wrapperCampaign = Parcels.wrap(campaign);
        Parcelable wrappedProductInfo = Parcels.wrap(productInfo);

        b.putParcelable(EXTRA_CAMPAIGN, wrapperCampaign);
        b.putParcelable(EXTRA_PRODUCT_INFO, wrappedProductInfo);
        b.putString(EXTRA_MARKET_MENU_KEY, marketMenuKey);
        b.putString(EXTRA_SEARCH, searchQuery);
        b.putString(_PREVIEW_URL, previewUrl);
        b.putBoolean(EXTRA_IS_WISH_LIST, wishlist);
        // Number of images on the product, or 0 when the product or its image list is null.
        b.putInt(EXTRA_PREVIEW_COUNT, productInfo != null && productInfo.images != null ? productInfo.images.size() : 0);
        // Written only when present; createContentView reads it only when the key exists.
        if (source != null) {
            Parcelable wrappedProductSource = Parcels.wrap(source);
            b.putParcelable(EXTRA_PRODUCT_SOURCE, wrappedProductSource);
        }

        show(context, b);
    }

    /**
     * Does nothing when the context yields no MainActivity or that activity has no navigation
     * controller.
     */
    private static void show(Context context, Bundle bundle) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            NavigationFragmentController c = mainActivity.getNavigationFragmentController();
            ConfigController configController = mainActivity.getConfigController();
            if (c != null) {
                // With the old-navigation switch on, the recent, similar and related product
                // fragments are detached before the new details fragment is shown.
                if (configController != null && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    c.detachFragment(c.getFragmentByClass(RecentProductInfoFragment.class));
                    c.detachFragment(c.getFragmentByClass(SimilarProductInfoFragment.class));
                    c.detachFragment(c.getFragmentByClass(RelatedProductInfoFragment.class));
                }
                c.show(ProductInfoFragment.class, null,
                        bundle, null, null);
            }
        }
    }

    /**
     * Opens by product id and campaign code name; unlike the ProductInfo overload, this one has no
     * debounce window.
     */
    public static void show(Context context, String productId, String codeName, String marketMenuKey, Source source) {
        if ("1:1".equals(productId)) {
            BlackInfoFragment.Companion.show(context);
            return;
        }
        final Bundle b = ContextGraphHelpers.twoStringBundle(EXTRA_CAMPAIGN_CODENAME, codeName, EXTRA_MARKET_MENU_KEY, marketMenuKey);
        b.putString(EXTRA_PRODUCT_ID, productId);

        if (source != null) {
            Parcelable wrappedProductSource = Parcels.wrap(source);
            b.putParcelable(EXTRA_PRODUCT_SOURCE, wrappedProductSource);
        }

        show(context, b);
    }

    public static void show(Context context, String productId, int campaignId, String customTitle, Source source) {
        if ("1:1".equals(productId)) {
            BlackInfoFragment.Companion.show(context);
            return;
        }
        final Bundle b = new Bundle();
        // Stored even when 0; createContentView passes it to the view whenever the key exists.
        b.putInt(EXTRA_CAMPAIGN_ID, campaignId);
        b.putString(EXTRA_PRODUCT_ID, productId);
        b.putString(EXTRA_CUSTOM_TITLE, customTitle);
        if (source != null) {
            Parcelable wrappedProductSource = Parcels.wrap(source);
            b.putParcelable(EXTRA_PRODUCT_SOURCE, wrappedProductSource);
        }

        show(context, b);
    }

    @Override
    public void analyticsScreenEvent(boolean isForProgramaticText) {
        if(isForProgramaticText){
            String productUid = null;
            if(getArguments()!=null) {
                Parcelable wrappedProductInfo = getArguments().getParcelable(EXTRA_PRODUCT_INFO);
                if(wrappedProductInfo!=null){
                    Parcelable wrappedProductInfoUID = getArguments().getParcelable(EXTRA_PRODUCT_INFO);
                    if(wrappedProductInfoUID!=null){
                        ProductInfo productInfo = Parcels.unwrap(wrappedProductInfoUID);
                        if(productInfo!=null&&productInfo.getUuid()!=null){
                            productUid = productInfo.getUuid();
                        }
                    }
                }else if (getArguments().getString(EXTRA_PRODUCT_ID) != null) {
                    productUid = getArguments().getString(EXTRA_PRODUCT_ID);
                }
            }
            // Renames the screen record to the tag plus the uuid, so "42" gives
            // "ProductInfoFragment42", and opens it only if the rename reports success.
            if(productUid!=null&&MKAnalytics.get().renameScreen(getAnalyticsScreenRecord(),FRAGMENT_TAG+productUid)) {
                MKAnalytics.get().openScreen(getAnalyticsScreenRecord());
            }
        }
    }

    /**
     * Both graph methods return the result graph of this fragment's FragmentScope.
     */
    public ObjectGraph createActivityGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.product_info_view, container, false);
        // Fields must be bound before any argument is applied to productInfoView below.
        ButterKnife.bind(this, v);

        // Clears the analytics product details before this screen applies a new product.
        AnalyticsUtils.getHelper().resetProductDetails();

        if(getArguments() != null) {
            Parcelable wrappedCampaign = null;
            // A stored Campaign object wins; the code name is used only when no campaign object
            // was stored.
            if((wrappedCampaign = getArguments().getParcelable(EXTRA_CAMPAIGN)) != null) {
                Campaign campaign = Parcels.unwrap(wrappedCampaign);
                if(campaign != null) {
                    productInfoView.setCampaign(campaign);
                }
            } else if(getArguments().containsKey(EXTRA_CAMPAIGN_CODENAME)) {
                productInfoView.setCampaignCodeName(getArguments().getString(EXTRA_CAMPAIGN_CODENAME));
            }

            // The campaign id is applied independently of the campaign object or code name above.
            if (getArguments().containsKey(EXTRA_CAMPAIGN_ID)) {
                productInfoView.setCampaignId(getArguments().getInt(EXTRA_CAMPAIGN_ID, 0));
            }

            productInfoView.setMarketMenuKey(getArguments().getString(EXTRA_MARKET_MENU_KEY));
            productInfoView.setSearchQuery(getArguments().getString(EXTRA_SEARCH));

            // A stored product is shown at once with its preview url; if a product id is also
            // present, setProductByUuid is called after it.
            Parcelable wrappedProductInfo = getArguments().getParcelable(EXTRA_PRODUCT_INFO);
            if (wrappedProductInfo != null) {
                ProductInfo productInfo = Parcels.unwrap(wrappedProductInfo);
                productInfoView.setProduct(productInfo, getArguments().getString(_PREVIEW_URL), true);
            }

            if (getArguments().containsKey(EXTRA_PRODUCT_ID)) {
                productInfoView.setProductByUuid(getArguments().getString(EXTRA_PRODUCT_ID));
            }

            if (getArguments().containsKey(EXTRA_IS_WISH_LIST)) {
                productInfoView.setWishlist(getArguments().getBoolean(EXTRA_IS_WISH_LIST));
            }
            if (getArguments().containsKey(EXTRA_PREVIEW_COUNT)) {
                productInfoView.setPreviewCount(getArguments().getInt(EXTRA_PREVIEW_COUNT));
            }

            // The source is unwrapped and passed to the view only when a show overload stored one.
            if (getArguments().containsKey(EXTRA_PRODUCT_SOURCE)) {
                Parcelable wrappedProductSource = getArguments().getParcelable(EXTRA_PRODUCT_SOURCE);
                Source source = Parcels.unwrap(wrappedProductSource);
                productInfoView.setSource(source);
            }
        }
        return v;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public MenuController getMenuController() {
        return null;
    }

    @Override
    public int getBackgroundColorId() {
        return android.R.color.white;
    }

    public String getMarketMenuKey() {
        // Read straight from the arguments, so it still answers after onDestroyView, unlike the
        // view-backed getters below.
        return getArguments() != null ? getArguments().getString(EXTRA_MARKET_MENU_KEY) : null;
    }

    public ProductInfo getProductDetails() {
        return productInfoView != null ? productInfoView.getProductDetails() : null;
    }

    public String getCampaignCodeName() {
        return productInfoView != null ? productInfoView.getCampaignCodeName() : null;
    }

    @Subscribe
    public void onDialogClosedEvent(MaterialDialogHelper.DialogClosedEvent event) {
        // When this screen is not hidden after a dialog closes, it reopens its analytics screen
        // and passes the current fragment's tag twice to setCurrentScreen.
        if (!isHidden()) {
            MKAnalytics.get().openScreen(getAnalyticsScreenRecord());
            AnalyticsUtils.getHelper().setCurrentScreen(getActivity(), getMainActivity().getCurrentFragment().getTag(), getMainActivity().getCurrentFragment().getTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires the view bound by createContentView; the view is told first, then dropped.
        productInfoView.onDestroyView();
        productInfoView = null;
    }

    @Override
    public Rect getCustomPaddingRect() {
        // Pads only the bottom, by the bottom navigation tab bar height.
        int height = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        return new Rect(0, 0, 0, height);
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean visible) {
        super.onFragmentScreenVisibilityChanged(visible);

        // The view is resumed each time the screen becomes visible, and skipped once it has been
        // released.
        if (visible && productInfoView != null) {
            productInfoView.onResume();
        }
    }

    @Override
    public void onProvideTitleToolbar(BaseTitleToolbar titleView) {
        // Only a ProductTitleToolbar is passed to the base class; any other toolbar type is
        // ignored.
        if (titleView instanceof ProductTitleToolbar) {
            super.onProvideTitleToolbar(titleView);
        }
    }

    @Override
    public void onSetupTitle() {
        // Starts with the toolbar background, shadow and title text fully transparent and with no
        // elevation.
        mProductTitleToolbar.setShowUp(true);
        mProductTitleToolbar.getMkTitleContent().getBackground().setAlpha(0);
        mProductTitleToolbar.getToolbarShadow().getBackground().setAlpha(0);
        mProductTitleToolbar.setElevation(0);
        mProductTitleToolbar.getTextTitle().setAlpha(0);

        // A non-empty custom title from the arguments takes precedence; otherwise the campaign
        // name from the view is used, or null once the view is released.
        if (getArguments() != null && getArguments().containsKey(EXTRA_CUSTOM_TITLE) &&
                !TextUtils.isEmpty(getArguments().getCharSequence(EXTRA_CUSTOM_TITLE))) {
            mProductTitleToolbar.setToolbarTitle(getArguments().getCharSequence(EXTRA_CUSTOM_TITLE));

        } else {
            mProductTitleToolbar.setToolbarTitle(productInfoView != null ? productInfoView.getCampaignName() : null);

        }
    }

    @Override
    public void showAppBarShadow() {
        // don't show shadow
    }

    public Source.SourceList getSourceList() {
        return productInfoView != null ? productInfoView.getSourceList() : null;
    }

    @Subscribe
    public void onShowAppBarShadowEvent(ShowAppBarShadowEvent event) {
        isHidden();
    }

    /**
     * Bus event carrying a boolean value.
     */
    public static class ShowAppBarShadowEvent extends EventBus.Event<Boolean> {
        public ShowAppBarShadowEvent(boolean event) {
            super(event);
        }
    }

    /**
     * Groups the product image, price and countdown views in one holder with final fields.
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
