/*
 * Shows a product list for either a campaign or a market menu inside the main activity's
 * navigation. The static show methods pack their inputs into an arguments Bundle and hand them to
 * the navigation controller. createContentView then either initializes the list straight from
 * those arguments or asks ProductListInitializer to load the data, which answers through the
 * ResultCallback methods. Otto subscribers switch the BetterViewAnimator between the list,
 * filters, error and empty-list children. Screen visibility connects or disconnects the injected
 * SubscribeWSClient.
 */
package ua.telviro.ui.products;

import android.content.Context;
import android.os.Bundle;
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
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.black.BlackDetailsFragment;
import ua.telviro.ui.landing.LandingFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.ProductDetailsFragment;
import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.products.filter.view.ProductsFilterPane;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.EmptyListView;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.AnalyticsUtils;

public class ProductListFragment extends BaseFragment implements ProductListInitializer.ResultCallback {

    public static final String FRAGMENT_TAG = "ProductListFragment";
    private static final String EXTRA_FILTER_TAGS = "extra_filter_tag";
    private static final String EXTRA_CAMPAIGN = "extra_campaign";
    private static final String EXTRA_CAMPAIGN_ID = "extra_campaign_id";
    private static final String EXTRA_CAMPAIGN_CODE_NAME = "extra_campaign_code_name";

    private static final String EXTRA_MARKET_FILTERS = "extra_market_filters";
    private static final String EXTRA_MARKET_DEEP_LINK_FILTERS = "extra_market_deep_link_filters";
    private static final String EXTRA_MARKET_MENU_KEY = "extra_market_menu_key";
    private static final String EXTRA_MARKET_TITLE_NAME = "extra_market_title_name";

    @BindView(R.id.layout_container)
    BetterViewAnimator layoutContainer;

    @BindView(R.id.product_list_view)
    ProductListView productListView;
    @BindView(R.id.product_filters_view)
    ProductFiltersView productFiltersView;

    @Inject
    TitleToolbar titleView;

    @Inject
    SubscribeWSClient mStockClient;

    @Inject
    ProductListInitializer mProductListInitializer;

    /**
     * Title restored on the toolbar after leaving the filters pane or an error; it comes from the
     * campaign name, the market title argument or the loaded menu title.
     */
    private String mTitleName;
    /**
     * Copied from the campaign; it is 0 when a loaded result has no campaign.
     */
    private int mTitleCampaignFinishUtcTime;

    /**
     * Only the id is stored, so createContentView falls through to loadCampaign(campaignId, ...)
     * for this entry point.
     */
    public static void show(Context context, int campaignId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CAMPAIGN_ID, campaignId);

        show(context, TabFragments.CAMPAIGNS, args, NavigationFragmentController.Flags.REMOVE_ALL);
    }

    /**
     * With a code name and no menu key, createContentView loads the campaign by code name.
     */
    public static void show(Context context, String codeName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CAMPAIGN_CODE_NAME, codeName);

        show(context, TabFragments.CAMPAIGNS, args, NavigationFragmentController.Flags.REMOVE_ALL);
    }

    /**
     * Nothing happens when no MainActivity can be found for the context.
     */
    private static void show(Context context, TabFragments tab, Bundle args, NavigationFragmentController.Flags flag) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            mainActivity.getNavigationFragmentController().show(ProductListFragment.class, tab, args, flag, null);
        }
    }

    /**
     * The campaign and its code name must be non-null because equals is called on mCodeName. The
     * code name "black" routes to BlackDetailsFragment instead of this fragment.
     */
    public static void show(Context context, Campaign campaign, String filterTag) {
        if (campaign.mCodeName.equals("black")) {
            BlackDetailsFragment.show(context);
        } else {
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_CAMPAIGN, Parcels.wrap(campaign));
            args.putString(EXTRA_FILTER_TAGS, filterTag);

            show(context, TabFragments.CAMPAIGNS, args, NavigationFragmentController.Flags.REPLACE);
        }
    }

    /**
     * Because market filters are present, createContentView initializes the list directly without
     * calling the initializer.
     */
    public static void showMarketList(Context context, String filters, String title, String menuKey) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MARKET_TITLE_NAME, title);
        args.putString(EXTRA_MARKET_FILTERS, filters);
        args.putString(EXTRA_MARKET_MENU_KEY, menuKey);

        show(context, TabFragments.MARKET, args, NavigationFragmentController.Flags.REPLACE);
    }

    /**
     * No EXTRA_MARKET_FILTERS is set, so createContentView loads the menu by key. The deep-link
     * filters are read later in onMarketMenuResult.
     */
    public static void showMarketListDeepLink(Context context, String menuKey, String filters) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MARKET_MENU_KEY, menuKey);
        args.putString(EXTRA_MARKET_DEEP_LINK_FILTERS, filters);


        show(context, TabFragments.MARKET, args, NavigationFragmentController.Flags.REMOVE_ALL);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.activity_product_list, container, false);
        // Binding must run before the argument handling below, which calls into productListView.
        ButterKnife.bind(this, result);

        Campaign campaign = Parcels.unwrap(getArguments().getParcelable(EXTRA_CAMPAIGN));
        String filters = getArguments().getString(EXTRA_FILTER_TAGS);
        String marketFilters = getArguments().getString(EXTRA_MARKET_FILTERS);

        // A campaign is present only when the Campaign overload of show was used; otherwise the
        // title comes from the market arguments and may be null.
        if (campaign != null) {
            mTitleName = campaign.mName;
            mTitleCampaignFinishUtcTime = campaign.mFinishUtcTimeLocal;
        } else {
            mTitleName = getArguments().getString(EXTRA_MARKET_TITLE_NAME);
        }

        //load market list or load campaign if not loaded with deep link
        if (campaign == null && TextUtils.isEmpty(getArguments().getString(EXTRA_MARKET_FILTERS))) {
            // This branch runs when neither a campaign nor market filters were passed, so data
            // must be loaded first. The menu key wins over the code name, which wins over the id.
            // getInt yields 0 when the id is absent, for example from
            // showMarketListDeepLink(context, "k", f), which instead takes loadMarketList("k").
            // Otherwise the else branch initializes the list from a campaign or from market
            // filters.
            String menuKey = getArguments().getString(EXTRA_MARKET_MENU_KEY);
            //load campaign list
            String campaignCodeName = getArguments().getString(EXTRA_CAMPAIGN_CODE_NAME);
            int campaignId = getArguments().getInt(EXTRA_CAMPAIGN_ID);

            if (!TextUtils.isEmpty(menuKey)) {
                //load market menu
                mProductListInitializer.loadMarketList(menuKey, this);
            } else if (!TextUtils.isEmpty(campaignCodeName)) {
                mProductListInitializer.loadCampaign(campaignCodeName, null, this);

            } else {
                mProductListInitializer.loadCampaign(campaignId, null, this);
            }
        } else {
            //launch from product list or deep link
            productListView.initialize(campaign, filters, marketFilters);
        }

        // Subscribers left on the stock client are dropped each time the content view is created.
        if(mStockClient != null){
            mStockClient.clearSubscribers();
        }
        return result;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public boolean onBackPressed() {
        // While the filters pane is shown, back discards filter edits, restores the title and
        // returns to the list, consuming the press with true. Otherwise the base class decides.
        boolean result = true;

        if (layoutContainer.getDisplayedChildId() == R.id.product_filters_view) {
            productFiltersView.exitNoSave();
            titleView.setTitle(mTitleName);

            layoutContainer.setDisplayedChildId(R.id.product_list_view);
        } else {
            result = super.onBackPressed();
        }

        return result;
    }

    @Subscribe
    public void onProductSelected(ProductListView.ProductSelectedEvent event) {
        // The bus delivers to every registered subscriber, so events raised from another context
        // are ignored.
        if (event.getContext() != getContext()) return;

        // For a market list the campaign is null; for a campaign list the menu key is usually
        // null.
        Campaign campaign = Parcels.unwrap(getArguments().getParcelable(EXTRA_CAMPAIGN));
        String extraMarketNameMenu = getArguments().getString(EXTRA_MARKET_MENU_KEY);

        ProductDetailsFragment.show(
                BaseActivity.get(event.getContext()), campaign,
                extraMarketNameMenu, event.get(), event.getPreviewUrl());
    }

    @Override
    public void onCampaignResult(Campaign campaign, String filters) {
        productListView.initialize(campaign, filters, null);
        productListView.requestRefreshCampaigns();
        mTitleName = campaign != null ? campaign.mName : null;
        mTitleCampaignFinishUtcTime = campaign != null ? campaign.mFinishUtcTimeLocal : 0;
        onSetupTitle();
    }

    @Override
    public void onTitleUpdate(String title) {
        titleView.setTitle(title);
    }

    @Override
    public void onCategoryLanding(int landingIdx, String categoryName) {
        LandingFragment.showCatalogLanding(getContext(), landingIdx, categoryName);
        getMainActivity().getNavigationFragmentController().removeFragment(this);
    }

    @Override
    public void onMarketMenuResult(String menuKey, String title, String filters) {
        productListView.initialize(null, getArguments() != null ? getArguments().getString(EXTRA_MARKET_DEEP_LINK_FILTERS) : null, filters); //deep link corresponds to MarketMenu
        productListView.requestRefreshCampaigns();
        mTitleName = title;
        onSetupTitle();
    }

    @Override
    public void onError(Throwable throwable) {
        EventBus.post(new FilterController.RequestProductListErrorEvent(productListView.mFilterController, throwable != null ? throwable.toString() : ""));
    }

    @Subscribe
    public void onFiltersDone(ProductFiltersView.FiltersDoneEvent event) {
        layoutContainer.setDisplayedChildId(R.id.product_list_view);
    }

    @Subscribe
    public void onFiltersOpen(ProductsFilterPane.OpenFiltersEvent event) {
        layoutContainer.setDisplayedChildId(R.id.product_filters_view);
        productFiltersView.startFiltering();

        AnalyticsUtils.getHelper().pushClickFilters(getContext());
    }

    @Subscribe
    public void onRequestProductsError(FilterController.RequestProductListErrorEvent event) {
        if (layoutContainer.getDisplayedChildId() == R.id.product_filters_view) {
            productFiltersView.exitNoSave();
            titleView.setTitle(mTitleName);
        }
        layoutContainer.setDisplayedChildId(R.id.error_view);

        ConnectionErrorHandler.show(getContext(), event.getMessage());
    }

    @Subscribe
    public void onRequestEmptyProductListEvent(FilterController.RequestEmptyProductListEvent event) {
        if (layoutContainer.getDisplayedChildId() == R.id.product_filters_view) {
            //do nothing
        } else {
            layoutContainer.setDisplayedChildId(R.id.empty_list_layout);
        }
    }

    @Subscribe
    public void onRetry(ErrorView.RetryClickedEvent event) {
        // Retry switches back to the list and requests the data again.
        if (event.isAnotherContext(getContext())) return;

        layoutContainer.setDisplayedChildId(R.id.product_list_view);
        productListView.requestRefreshCampaigns();
    }

    @Subscribe
    public void onEmptyListClickedEvent(EmptyListView.EmptyListClickedEvent event) {
        // Tapping the empty list behaves like back, which leaves this screen unless the filters
        // pane is open.
        if (!event.isAnotherContext(getContext())) onBackPressed();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        productListView.onLowMemory();
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean inScreen) {
        super.onFragmentScreenVisibilityChanged(inScreen);

        if (inScreen) {
            productListView.requestRefreshCampaigns();
            if (mStockClient != null) mStockClient.connect();
        } else {
            if (mStockClient != null) mStockClient.disconnect();
        }
    }

    @Override
    public void onSetupTitle() {
        // The title is set only when arguments exist, which every show method provides.
        if (getArguments() != null) {
            titleView.setTitle(mTitleName);
            titleView.setShowUp(true);
            titleView.setElevation(0);
        }
    }
}
