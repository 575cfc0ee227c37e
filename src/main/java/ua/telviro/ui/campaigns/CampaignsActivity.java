/*
 * Shows campaigns as tabs in a ViewPager and swaps an overlay view, either a market menu or a
 * search result list, into a separate container above it. Otto events on the shared EventBus drive
 * these changes. The static start methods launch the activity with optional deep-link extras,
 * which onCreate reads to pick a tab or open the market. Whether mMarketListView or
 * mBaseSearchView is non-null tells the event handlers, back handling, resume analytics and saved
 * state which overlay is on screen. The selected tab, the current page's list state and a market
 * flag are saved and restored across recreation.
 */
package ua.telviro.ui.campaigns;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.baner.BanerController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.CampaignTags;
import ua.telviro.facilities.EventBus;
import ua.telviro.provider.CampaignsProviderContract;
import ua.telviro.service.events.OnCampaignCategoryUpdated;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.DrawerActivity;
import ua.telviro.ui.market.MarketListView;
import ua.telviro.ui.products.ProductListFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.TitleView;
import ua.telviro.ui.view.tabs.BaseSearchView;
import ua.telviro.ui.view.tabs.CustomTabViewProvider;
import ua.telviro.utils.AnalyticsUtils;

public class CampaignsActivity extends DrawerActivity implements ViewPager.OnPageChangeListener {

    /**
     * Holds TITLE_STATE_MARKET (1) when the market overlay was open at save time and
     * TITLE_STATE_CAMPAIGNS (0) otherwise.
     */
    private static final String TITLE_SPINNER_SELECTED   = "_TITLE_SPINNER_SELECTED";
    private static final String SELECTED_TAB_POSITION_KEY = "selected_tab_position_key";
    private static final String CAMPAIGNS_LIST_POSITION_KEY = "campaigns_list_position_key";

    private static final String EXTRA_DEEP_LINK_CATEGORY_TAG = "_extra_deep_link_category_tag";

    private static final String EXTRA_DEEP_LINK_MARKET = "_extra_deep_link_market";

    private static final int TITLE_STATE_CAMPAIGNS  = 0;
    private static final int TITLE_STATE_MARKET      = 1;

    /**
     * Container that the market menu and the search results views are added to and removed from.
     */
    private FrameLayout mAdvancedContentLayout;
    private View mCampaignsLayout;
    private View mCampaignsTabLayout;
    /**
     * Set by createSearchView and cleared by destroySearchView, so a non-null value means search
     * results are attached.
     */
    private BaseSearchView mBaseSearchView;
    /**
     * Non-null while the market menu is attached to mAdvancedContentLayout. It is saved as the
     * market flag in onSaveInstanceState.
     */
    private MarketListView mMarketListView;
    private SmartTabLayout mSmartTabLayout;

    private CampaignsPageAdapter mCampaignsPageAdapter;
    private ViewPager mCampaignsViewPager;

    /**
     * Last position reported by onPageSelected. It stays 0 until a page is selected.
     */
    private int mSelectedTabPosition;

    @Inject TitleView titleView;
    @Inject BanerController banerController;
    @Inject AuthController authController;
    @Inject Application application;
    @Inject RestApi mRestApi;

    /**
     * NEW_TASK allows starting from a non-Activity context. CLEAR_TOP removes activities stacked
     * above an existing instance.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CampaignsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * onCreate matches the tag against the tabs' tag URLs. An unmatched tag leaves the default tab
     * selected.
     */
    public static void startByDeepLink(Context context, String utm_tag) {
        Intent intent = new Intent(context, CampaignsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_DEEP_LINK_CATEGORY_TAG, utm_tag);

        context.startActivity(intent);
    }

    /**
     * The true flag makes onCreate open the market overlay through restoreShowAdvancedContent.
     */
    public static void startMarketByDeepLink(Context context) {
        Intent intent = new Intent(context, CampaignsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_DEEP_LINK_MARKET, true);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tab_activity);

        // Zero elevation removes the action bar shadow above the tab strip.
        getSupportActionBar().setElevation(0.0f);

        titleView.showLogo();
        titleView.showBasket();
        titleView.showSearch();

        mCampaignsViewPager = findViewById(R.id.viewpager);
        mSmartTabLayout = findViewById(R.id.viewpagertab);
        mSmartTabLayout.setCustomTabView(new CustomTabViewProvider(this, R.layout.campaigns_tab_item));

        mCampaignsLayout = findViewById(R.id.viewpagertab_layout);
        mCampaignsTabLayout = findViewById(R.id.common_content_layout);

        mAdvancedContentLayout = findViewById(R.id.advanced_content_layout);

        mCampaignsPageAdapter = new CampaignsPageAdapter(this);
        mCampaignsViewPager.setAdapter(mCampaignsPageAdapter);

        // The tab strip is bound after the adapter is set, so it can read the pages from the
        // adapter.
        mSmartTabLayout.setViewPager(mCampaignsViewPager);
        mCampaignsViewPager.addOnPageChangeListener(this);

        if (getIntent() != null && getIntent().hasExtra(EXTRA_DEEP_LINK_CATEGORY_TAG)) {
            String url = getIntent().getStringExtra(EXTRA_DEEP_LINK_CATEGORY_TAG);

            // A negative position means no tab matched the URL, so the pager stays on its current
            // page.
            int position = mCampaignsPageAdapter.getTabPositionByTagUrl(url);
            if (position >= 0) {
                mCampaignsViewPager.setCurrentItem(position);
            }
        }

        // Open the market when a deep link asks for it
        restoreShowAdvancedContent();
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    public static class OnCampaignsClickEvent {}

    /**
     * Returns to the campaign tabs. It acts only while the campaign layout is hidden: it refreshes
     * the pages and the banner, shows both layouts and drops any search or market overlay.
     */
    @Subscribe
    public void onCampaignsClickEvent(OnCampaignsClickEvent event) {
        if(!UiUtils.visible(mCampaignsLayout)) {
            EventBus.post(new CampaignsPageView.RequestRefreshCampaigns());

            banerController.reload();

            UiUtils.show(mCampaignsLayout);
            UiUtils.show(mCampaignsTabLayout);

            destroySearchView();

            if(mMarketListView != null) {
                mAdvancedContentLayout.removeView(mMarketListView);
                mMarketListView = null;
            }
        }
    }

    @Subscribe
    public void onMarketClickEvent(OnMarketClickEvent event) {
        // The visibility check stops a second click from stacking another market view. The event
        // argument is never read, so the restore and deep-link paths can pass null.
        if(mCampaignsLayout != null && UiUtils.visible(mCampaignsLayout)) {
            mMarketListView = (MarketListView) getLayoutInflater().inflate(R.layout.market_menu_list, null, false);
            mMarketListView.setSaveEnabled(true);

            mAdvancedContentLayout.addView(mMarketListView);

            mMarketListView.loadMarketMenu();

            // Hiding both campaign layouts leaves the market menu as the visible content.
            // onCampaignsClickEvent reverses this.
            UiUtils.hide(mCampaignsLayout);
            UiUtils.hide(mCampaignsTabLayout);

            destroySearchView();

            AnalyticsUtils.getHelper().pushClickMarket();
            AnalyticsUtils.getHelper().pushOpenMarketScreen();
        }
    }

    @Subscribe
    public void configUpdated(ConfigController.ConfigUpdated configUpdated) {
        checkVersion();
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        // Retry events from another context are ignored, so a retry shown elsewhere does not
        // reload the banner here.
        if(!event.isAnotherContext(this)) {
            banerController.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the campaign pages and the banner, and reports which overlay, if
        // any, is open.
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("CampaignsActivity", null);

        EventBus.post(new CampaignsPageView.RequestRefreshCampaigns());

        if(mBaseSearchView != null) {
            AnalyticsUtils.getHelper().pushOpenSearchScreen();
        } else if(mMarketListView != null) {
            AnalyticsUtils.getHelper().pushOpenMarketScreen();
        }

        banerController.reload();
    }

    @Subscribe
    public void onRequestNewCampaignsEvent(CampaignsPageView.RequestNewCampaigns requestNewCampaigns) {
        // The category event is not read, so passing null reuses the category update path.
        onCampaignCategoryUpdated(null);
    }

    @Subscribe
    public void onCampaignCategoryUpdated(OnCampaignCategoryUpdated onCampaignCategoryUpdated) {
        // Redraws only when the adapter reports that the categories changed.
        if(mCampaignsPageAdapter.updateCampaignCategories()) {
            mCampaignsPageAdapter.notifyDataSetChanged();
            mCampaignsViewPager.invalidate();

            // Rebind the pager so the tabs are redrawn.
            mSmartTabLayout.setViewPager(mCampaignsViewPager);
        }
    }

    // Open the product list of the clicked campaign
    @Subscribe
    public void onCampaignClicked(CampaignItemView.OnCampaignClickEvent event) {
        // Events go out on a shared bus, so only clicks from views in this activity are handled.
        // An id of 42 gives the selection "_id=42".
        if(event.getContext() == this) {
            String selection = "_id=" + String.valueOf(event.get());

            Cursor cursor = getContentResolver().query(CampaignsProviderContract.CONTENT_URI, null, selection, null, null );
            // If no row matches the id, nothing opens. The cursor is closed afterwards.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                final Campaign campaign = new Campaign(cursor);

                ProductListFragment.show(this, campaign, event.getFilterTags());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Subscribe
    public void onCampaignFromSearchClicked(CampaignSearchItemView.OnCampaignClickEvent event) {
        // The search event carries the campaign itself, so no provider query is needed. No filter
        // tags are passed.
        ProductListFragment.show(this, event.get(), null );
    }

    @Subscribe
    public void onSearchCampaigns(BaseActivity.OnSearchShow onSearchShow) {
        // Any market overlay is removed and the campaign layouts are shown again before the search
        // overlay is added on top.
        closeDrawer();

        if(mMarketListView != null) {
            mAdvancedContentLayout.removeView(mMarketListView);
            mMarketListView = null;

            UiUtils.show(mCampaignsLayout);
            UiUtils.show(mCampaignsTabLayout);
        }

        createSearchView();
    }

    /**
     * Adds the search overlay, gives it an adapter and an empty-list message, and starts loading
     * campaigns through mRestApi.
     */
    private void createSearchView() {
        mBaseSearchView = (BaseSearchView) getLayoutInflater().inflate(R.layout.search_result_content, null, false);
        mAdvancedContentLayout.addView(mBaseSearchView);

        mBaseSearchView.setEmptyMessage(getString(R.string.campaign_not_found));

        mBaseSearchView.setAdapter(new SearchCampaignsAdapter(this));

        SearchCampaignsLoader searchLoader = new SearchCampaignsLoader(mBaseSearchView, mRestApi);
        searchLoader.loadCampaignsForFilter();

        AnalyticsUtils.getHelper().pushOpenSearchScreen();
    }

    private void destroySearchView() {
        if(mBaseSearchView != null) {
            // The query text is read before the view is removed so it can be reported with the
            // close event. With no search open, the method does nothing.
            String topic = mBaseSearchView.getSearchText();

            mAdvancedContentLayout.removeView(mBaseSearchView);
            mBaseSearchView = null;

            AnalyticsUtils.getHelper().pushCloseSearchScreen(topic);
        }
    }

    private void closeSearch() {
        // Posts OnSearchHide for other subscribers before removing the view.
        EventBus.post(new BaseActivity.OnSearchHide());
        destroySearchView();
    }

    @Subscribe
    public void onDrawerSlide(DrawerActivity.SlideEvent slideEvent) {
        // Any non-zero slide offset, meaning the drawer has started to move open, closes an open
        // search.
        if(mBaseSearchView != null && slideEvent.get().floatValue() != 0.0f) {
            closeSearch();
        }
    }

    @Subscribe
    public void onCategorySelectedEvent(DrawerPresenter.CategorySelectedEvent categorySelectedEvent) {
        // Null tags mean no category, so the title falls back to the logo without an icon.
        CampaignTags campaignTags = categorySelectedEvent.get();
        if(campaignTags != null) {
            titleView.setTitle(campaignTags.mName);
            titleView.setShowIcon(true);
        } else {
            titleView.setShowIcon(false);
            titleView.showLogo();
        }
    }

    @Subscribe
    public void onDrawerEvent(DrawerPresenter.DrawerEvent drawerEvent) {
        closeDrawer();
    }

    public static class OnMarketClickEvent {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // The position is remembered for onSaveInstanceState. The tab strip's translationY is
        // reset to 0, and other views are told the new position.
        mSelectedTabPosition = position;

        mSmartTabLayout.setTranslationY(0.0f);
        EventBus.post(new OnTabPositionChangedEvent(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then an open search, and only then leaves the activity. An
        // open market overlay is not closed here.
        if(isDrawerOpen()) {
            closeDrawer();
        } else if(mBaseSearchView != null) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent rather than the one that created the
        // activity.
        setIntent(intent);
    }

    /**
     * Scans pager children from last to first and stops at the first active CampaignsPageView. If
     * none is active, it returns the last one examined, which is the lowest-index page view, or
     * null if there are none. With children A (inactive), B (active) and C (inactive), C is seen
     * first, then B stops the loop and is returned.
     */
    private CampaignsPageView getCurrentPageView() {
        CampaignsPageView result = null;
        if(mCampaignsViewPager != null) {
            final int count = mCampaignsViewPager.getChildCount();

            for(int i = count - 1; i >= 0; i--) {
                View view = mCampaignsViewPager.getChildAt(i);

                if (view != null && view instanceof CampaignsPageView) {
                    result = (CampaignsPageView) view;
                    if (result.isIsPageActive()) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // All three values are written only when a page view is found. Otherwise restore reads 0
        // for both the tab and the market flag.
        if(outState != null && mCampaignsViewPager != null) {
            CampaignsPageView campaignsPageView = getCurrentPageView();

            if(campaignsPageView != null) {
                outState.putParcelable(CAMPAIGNS_LIST_POSITION_KEY, campaignsPageView.onSaveListInstanceState());
                outState.putInt(SELECTED_TAB_POSITION_KEY, mSelectedTabPosition);

                outState.putInt(TITLE_SPINNER_SELECTED, (mMarketListView != null) ? 1 : 0);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // getInt returns 0 for a missing key, which is the first tab.
            final int position = savedInstanceState.getInt(SELECTED_TAB_POSITION_KEY);
            mCampaignsPageAdapter.setSavedInstanceState(savedInstanceState.getParcelable(CAMPAIGNS_LIST_POSITION_KEY),
                    position);

            // Position 0 is already current, and out-of-range values are skipped. With 3 pages, a
            // saved 2 is selected and a saved 5 is ignored.
            if (position > 0 && position < mCampaignsPageAdapter.getCount()) {
                mCampaignsViewPager.setCurrentItem(position);
            }

            // Reopens the market overlay. Any other value leaves the campaign tabs showing.
            if (savedInstanceState.getInt(TITLE_SPINNER_SELECTED) == TITLE_STATE_MARKET) {
                onMarketClickEvent(null);
            } else {
            }
        }
    }

    private void restoreShowAdvancedContent() {
        // The flag defaults to false, so intents without it change nothing.
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_DEEP_LINK_MARKET, false)) {
            onMarketClickEvent(null);
        }
    }

    /**
     * Carries the newly selected tab position to bus subscribers.
     */
    public static class OnTabPositionChangedEvent extends EventBus.Event<Integer> {
        public OnTabPositionChangedEvent(int position) {
            super(position);
        }
    }
}
