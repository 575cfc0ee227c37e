/*
 * Shows the market menu as an expandable list with an optional banner pager header, and is itself
 * the Rx observer of its menu load. After inflation the views are bound, dependencies are injected
 * with a swipe-to-refresh module wired to this view, and the list adapter is built; onRefresh then
 * fetches the menu root off the main thread and onNext feeds it to the adapter, attaching it to
 * the list on the first result. Bus events for banner updates, campaign refresh requests and error
 * retries re-enter this flow, and detaching cancels a pending load so that the next attach
 * restarts it.
 */
package ua.telviro.ui.market;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.baner.BanerController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Baner;
import ua.telviro.data.rest.entities.api2.MarketMapItem;
import ua.telviro.data.rest.entities.api2.MarketMenuItem;
import ua.telviro.data.rest.entities.api2.MarketMenuV2;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.campaigns.CampaignsPageView;
import ua.telviro.ui.tools.DepthPageTransformer;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ErrorView;

public class MarketListView extends BetterViewAnimator implements SwipeRefreshLayout.OnRefreshListener, Observer<MarketMenuV2> {
    @BindView(R.id.market_expandable_list)
    MarketExpandableListView mMarketExpandableList;
    @Inject BaseActivity mActivity;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject @Named("RestApiWithoutAuthRequest")
    RestApi mRestApi;
    @Inject
    BanerController mBannerController;
    @Inject SimpleRefreshModule.RefreshController refreshController;
    private ViewPager mPager;
    private MarketBannerAdapter mMarketBannerAdapter;
    private MarketExpandableListAdapter mAdapter;
    /**
     * Read only when the header is built; while true, the pager passes its touches to the
     * expandable list.
     */
    private boolean mDisableVerticalTouchOnHeader = true;
    private Subscription mSubscription;
    /**
     * Set when detaching cancels a load still in flight, and cleared by the next attach, which
     * reloads.
     */
    private boolean mReloadOnAttach;
    public MarketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addParentMenuItemInChildren(HashMap<String, MarketMapItem> marketMap, MarketMenuItem item) {
        if(item != null && item.children != null) {
            if(!item.children.isEmpty()) {
                for(MarketMenuItem child : item.children) {
                    addParentMenuItemInChildren(marketMap, child);
                }
                MarketMapItem marketMenuItem = marketMap.get(item.url);
                if(marketMenuItem != null) {
                    marketMenuItem.mIsCustomDuplicateParent = true;
                    ArrayList<MarketMenuItem> children = new ArrayList<>();
                    children.add(new MarketMenuItem(item.url));
                    children.addAll(item.children);
                    item.children = children;
                }
            }
        }
    }

    /**
     * Uses mPager, so call it only after initializePagedHeader has built the header; before that
     * mPager is null.
     */
    public void disableVerticalTouchOnHeader() {
        mPager.setOnTouchListener(null);
        mPager.setOnTouchListener(mMarketExpandableList);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Builds the banner header at most once: it needs banners from the controller and an existing
     * list adapter, and it skips when a banner adapter already exists, so repeated banner updates
     * never add a second header.
     */
    public void initializePagedHeader() {
        List<Baner> marketBunners = mBannerController.getMarketBanner();
        if (marketBunners != null && !marketBunners.isEmpty()) {
            if (mMarketBannerAdapter == null && mAdapter != null) {
                View header = View.inflate(getContext(), R.layout.market_header, null);
                mPager = header.findViewById(R.id.market_header_view_pager);
                mMarketBannerAdapter = new MarketBannerAdapter();

                ArrayList<Integer> menuItems = new ArrayList<>();
                menuItems.add(R.layout.market_banner_item);
                mMarketBannerAdapter.addItems(menuItems, marketBunners);
                mPager.setAdapter(mMarketBannerAdapter);

                if(mDisableVerticalTouchOnHeader) {
                    mPager.setOnTouchListener(mMarketExpandableList);
                }

                mPager.setPageTransformer(true, new DepthPageTransformer());
                mMarketExpandableList.addHeaderView(header);
            }
        }
    }

    /**
     * Does nothing while the view is not visible or before injection. With menu data already in
     * the adapter it reloads directly; with an empty adapter it goes through refreshController
     * instead.
     */
    public void loadMarketMenu() {
        if (UiUtils.visible(this) && refreshController != null) {
            if(mAdapter != null && !mAdapter.isEmpty()) {
                onRefresh();
            } else {
                refreshController.refresh();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Balanced by the unregister in onDetachedFromWindow, so bus events reach only an attached
        // view.
        EventBus.register(this);
        // Restarts a load that detaching cancelled.
        if (mReloadOnAttach) {
            mReloadOnAttach = false;
            onRefresh();
        }
    }

    @Subscribe
    public void onBannerUpdated(BanerController.BanerUpdated event) {
        initializePagedHeader();
    }

    @Override
    public void onCompleted() {
        // Ends the refresh indicator after a successful load.
        refreshController.onStopRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        // Only a load still running is cancelled, and only then is a reload scheduled for the next
        // attach.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mReloadOnAttach = true;
        }
    }

    @Override public void onError(Throwable throwable) {
        refreshController.onStopRefresh();
        // Switches the animator to the error view; onRetry switches it back.
        setDisplayedChildId(R.id.error_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because the module needs mSwipeRefreshLayout to be
        // set already.
        ActivityViewScope.viewScope(getContext()).module(new SwipeToRefreshModule(mSwipeRefreshLayout, this)).inject(this);
        // mRestApi is set only by the inject call above, so the adapter has to be created after
        // it.
        mAdapter = new MarketExpandableListAdapter(getContext(), mRestApi);
        // mAdapter is now set; if no banners are loaded yet nothing happens here and
        // onBannerUpdated builds the header later.
        initializePagedHeader();
    }

    @Override public void onNext(MarketMenuV2 marketMenu) {
        // A null menu is ignored and leaves the current data shown.
        if (marketMenu != null) {
            mAdapter.setData(marketMenu);
            // The adapter is attached only on the first result; later results update the same
            // adapter through setData.
            if(mMarketExpandableList.getAdapter() == null) {
                mMarketExpandableList.setAdapter(mAdapter);
            }
        }
    }

    @Override public void onRefresh() {
        // Loads on the io scheduler and delivers to this view on the main thread. The subscription
        // is kept, so a newer load or detaching cancels it.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mRestApi
                .getMarketMenuRoot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);

    }

    @Subscribe public void onRequestRefreshCampaigns(CampaignsPageView.RequestRefreshCampaigns event) {
        // Goes through loadMarketMenu, so a hidden market view ignores the request.
        loadMarketMenu();
    }

    @Subscribe public void onRetry(ErrorView.RetryClickedEvent event) {
        // Retry clicks from another context are ignored; otherwise the view leaves the error
        // screen, restarts the menu load and reloads the banners.
        if (!event.isAnotherContext(getContext())) {
            setDisplayedChildId(R.id.swipe_to_refresh);
            refreshController.refresh();
            mBannerController.reload();
        }
    }
}
