/*
 * Shows a campaign's or market's product list as a RecyclerView grid whose column layout the user
 * can toggle. onFinishInflate binds views, injects dependencies, creates the adapter and the first
 * grid. initialize or setCampaign then configures FilterController. Product id pages come from
 * FilterController.getProductListPage and ProductObserver places them into the adapter, after
 * which the visible range is subscribed for websocket stock updates. When the adapter posts
 * RequestUpdateProductInfoEvent, product details are fetched, and disabled or sold-and-hidden
 * products are dropped. While the view is attached it receives bus events for filter changes,
 * clicks, the buy flow after authorisation and size selection. mDialog holds the one bottom dialog
 * that may be open at a time.
 */
package ua.telviro.ui.products;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import androidx.collection.SparseArrayCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.BasketGroupedList;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.BasketUpdateItem;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProductList;
import ua.telviro.data.websocket.ProductStockUpdateEvent;
import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.facilities.error.AppErrorHandler;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.products.filter.view.ProductsFilterPane;
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.OnExtraRecyclerScrollListener;
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.basket.BasketIconView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.RestUtils;

/**
 * Acts as the refresh listener for its own swipe layout; onFinishInflate passes this view to
 * SwipeToRefreshModule.
 */
public class ProductListView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    SimpleRefreshModule.RefreshController mRefreshController;
    @Inject
    FilterController mFilterController;
    @Inject
    SubscribeWSClient mStockClient;
    @Inject
    RestApi restApi;
    @Inject
    Gson mGson;
    @Inject
    BaseFragment mBaseFragment;
    @Inject
    BaseActivity activity;
    @Inject
    BuyController mBuyController;
    @Inject
    AuthController authController;
    @Inject
    BasketController basketController;
    @Inject
    @BasketSizePreference
    IntPreference mBasketSizePreference;
    @Inject
    @SwipeToRefreshModule.ForSwipe
    SwipeToRefreshModule.OnRecyclerScrollListener onScrollListener;
    @BindView(R.id.layout_products)
    BetterViewAnimator mLayoutProducts;
    @BindView(R.id.image_switch_to)
    ImageView mImageSwitchTo;
    @BindView(R.id.filters_pane)
    ProductsFilterPane mFiltersPane;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list_progress_view)
    View progress;
    private MaterialDialog mDialog;
    /**
     * The view type selects the column count, the item layout, the list layout and the transition
     * view; a list starts as the two-column grid.
     */
    private ViewType mCurrentViewType = ViewType.X_2;
    private ProductListAdapter mAdapter;
    /**
     * This is non-null exactly while the observer is registered. Attach registers it only when it
     * is null and detach unregisters and nulls it, so the observer is never registered twice.
     */
    private RecyclerView.AdapterDataObserver mAdapterChangeListener;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Holds one grid per list layout id, kept for reuse when switching types. X_2, X_2_MARKET and
     * X_1_BRAND_1 share grid_products, so they share a single RecyclerView.
     */
    private final SparseArrayCompat<MKRecyclerView>
            nGrids = new SparseArrayCompat<>();
    /**
     * -1 means no position has been recorded. The scroll callback subscribes stock only when the
     * first visible position differs from this value, and a filter reset returns it to -1 so the
     * next scroll subscribes again.
     */
    private int mLastVisiblePosition = -1;
    private String mFilterTags;
    private String mMarketFilters;
    /**
     * Holds the result of checkAuthRequest for the buy in progress. It is read by fast buy and by
     * the cancel button, and cleared on checkout, on cancel or when the result dialog is
     * dismissed.
     */
    private Intent mBuyAuthResult;
    /**
     * Holds the grid most recently returned by currentProductsGrid; setCampaign attaches the
     * campaign video to it.
     */
    private MKRecyclerView curentGrid;
    private int mCampaignId;
    private String mCampaignCodeName;

    /**
     * The layout is inflated into this view, so child views exist by the time onFinishInflate
     * runs.
     */
    public ProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.product_list_view, this);
    }

    /**
     * The video is set only when a grid exists, a campaign is given and its video parses to
     * non-null; otherwise the pane is left unchanged.
     */
    private void addVideo(MKRecyclerView currentProductsGrid, Campaign campaign) {
        if (currentProductsGrid != null && campaign != null && campaign.getVideo(mGson) != null) {
            mFiltersPane.setList(currentProductsGrid, campaign.getVideo(mGson));
        }
    }

    /**
     * Returns the grid for the current view type, creating it and a layout manager on demand and
     * keeping the scroll position. The manager is replaced only when the span count changes. For
     * example, X_2 to X_3 (2 to 3 spans) builds a new manager, while X_2 to X_2_MARKET (2 spans
     * each) keeps the old one. It requires mAdapter to be set.
     */
    private MKRecyclerView currentProductsGrid() {
        // These two values are read from the current layout manager's children before it is
        // replaced. With no manager yet they are -1 and 0, so no scroll is restored.
        final int firstVisItem = mGridLayoutManager != null ? mGridLayoutManager.findFirstVisibleItemPosition() : -1;
        final int topOffset = mGridLayoutManager != null && mGridLayoutManager.getChildCount() > 0 ? mGridLayoutManager.getChildAt(0).getTop() : 0;
        if (mGridLayoutManager == null || mGridLayoutManager.getSpanCount() != mCurrentViewType.getColumnCount()) {
            mGridLayoutManager = new GridLayoutManager(getContext(), mCurrentViewType.getColumnCount()) {
                @Override
                public void addView(View child, int index) {
                    // A child that still has a parent makes super.addView throw
                    // IllegalStateException. The exception is caught and recorded to Crashlytics
                    // together with list, filter and tag state, and the child is not added.
                    // Children without a parent go straight through.
                    if (child.getParent() != null) {
                        try {
                            super.addView(child, index);
                        } catch (IllegalStateException e) {
                            int itemPosition = child instanceof BaseProductItemView ? ((BaseProductItemView) child).getItemPosition() : -1;
                            int firstVisibleItemPosition = findFirstVisibleItemPosition();
                            String childView = child.toString();
                            int count = mAdapter.getItemCount();
                            boolean hasFooter = mAdapter.hasFooter();
                            String sort = String.valueOf(mFilterController.getOrder());
                            boolean hasFilter = mFilterController.isFilteredIgnoreDefaults();
                            boolean isHideSold = mFilterController.isFiltered("sold-hide");
                            String tags = mFilterTags;
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("index=" + index +
                                    ",pos=" + itemPosition + ",fvpos=" + firstVisibleItemPosition +
                                    ",child=" + childView + ",count=" + count +
                                    ",footer=" + hasFooter + ",sort=" + sort + ",filter=" + hasFilter +
                                    ",sold=" + isHideSold + ",tags=" + tags,
                                    e));
                        }
                    } else {
                        super.addView(child, index);
                    }
                }
            };
            // The footer row spans the whole width and every other position takes one span. For
            // example, with 3 columns and 10 items including a footer, position 9 spans 3.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mAdapter.hasFooter() && position == (mAdapter.getItemCount() - 1)) {
                        return mCurrentViewType.getColumnCount();
                    } else {
                        // Header or Item view
                        return 1;
                    }
                }
            });
            mGridLayoutManager.setItemPrefetchEnabled(false);
        }
        // The adapter's item layout is set for the current type before any grid binds items with
        // it.
        mAdapter.setItemLayoutId(mCurrentViewType.getItemLayoutId());

        //setup recyclerview
        final int listLayoutId = mCurrentViewType.getListLayoutId();
        MKRecyclerView recyclerView = nGrids.get(listLayoutId);
        if (recyclerView == null) {
            recyclerView = (MKRecyclerView) View.inflate(getContext(), listLayoutId, null);
            nGrids.put(listLayoutId, recyclerView);
            // This setup runs once per grid: touch listener, no item animations and fixed size.
            recyclerView.addOnItemTouchListener(new SimpleRecyclerItemTouchListener(getContext()));
            recyclerView.setItemAnimator(null);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mGridLayoutManager);
            recyclerView.setAdapter(mAdapter);

            // Scroll is restored only when it moved from the very top. first=0 with top=-40
            // restores; first=0 with top=0 needs nothing.
            if (firstVisItem > 0 || (firstVisItem == 0 && topOffset != 0))
                mGridLayoutManager.scrollToPositionWithOffset(firstVisItem, topOffset);

            // The same injected scroll listener is added to each new grid, and a further extra
            // callback is registered on it each time a grid is created.
            recyclerView.addOnScrollListener(onScrollListener);
            onScrollListener.registerExtraOnScrollListener(new OnExtraRecyclerScrollListener.OnScrollListener() {
                @Override
                public void onScroll(RecyclerView recyclerView, int firstVisItem, int visItemsCount, int dy) {
                    // Stock subscription is refreshed only when the first visible item changes,
                    // not on every scroll pixel.
                    if (mLastVisiblePosition != firstVisItem) {
                        mLastVisiblePosition = firstVisItem;
                        subscribeProducts(firstVisItem, visItemsCount);
                    }
                }
            });

            // New grids are added to the animator; the caller picks the displayed one by view id.
            mLayoutProducts.addView(recyclerView);
        } else {
            // A reused grid receives the current manager, which may be the one just created for a
            // new span count.
            recyclerView.setLayoutManager(mGridLayoutManager);
            if (firstVisItem > 0 || (firstVisItem == 0 && topOffset != 0))
                mGridLayoutManager.scrollToPositionWithOffset(firstVisItem, topOffset);
        }
        curentGrid = recyclerView;
        return recyclerView;
    }

    private void dismissCurrentDialog() {
        // The dialog is closed through the helper and the reference dropped, so a new dialog may
        // be built.
        MaterialDialogHelper.closeDialog(mDialog);
        mDialog = null;
    }

    /**
     * Collects products that must not be shown: those that are disabled, and SOLD products while
     * the "sold-hide" filter is on. It returns null rather than an empty list when nothing
     * qualifies, and callers test for null.
     */
    private List<ProductInfo> getHiddenProducts(ProductInfoList productInfoList) {
        List<ProductInfo> hiddenProducts = null;
        if (productInfoList != null && productInfoList.getItems() != null) {
            for (ProductInfo product : productInfoList.getItems()) {
                if (product.is_disabled
                        || (mFilterController.isFiltered("sold-hide") && product.getStatus() == ProductInfo.Status.SOLD)) {
                    if (hiddenProducts == null) {
                        hiddenProducts = new ArrayList<>();
                    }
                    hiddenProducts.add(product);
                }
            }
        }
        return hiddenProducts;
    }

    private void hideProgress() {
        setProgressVisibile(false);
    }

    /**
     * Any of a positive campaign id, a code name or market filters counts as set up; until then
     * onRefresh and filter updates do nothing.
     */
    private boolean isInitialized() {
        return mCampaignId > 0 || !TextUtils.isEmpty(mCampaignCodeName) || !TextUtils.isEmpty(mMarketFilters);
    }

    /**
     * The tag and market setters must run before setCampaign, because setCampaign passes both to
     * FilterController.setup and uses market filters to choose the view type.
     */
    public void initialize(Campaign campaign, String filterTags, String marketFilters) {
        setFilterTags(filterTags);
        setMarketFilters(marketFilters);
        setCampaign(campaign);
    }

    /**
     * A non-empty market filter string marks a market list; this chooses the MARKET source for
     * purchases and the market item layout.
     */
    boolean isMarketList() {
        return !TextUtils.isEmpty(mMarketFilters);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Edit mode (the layout preview) has no injection, so bus registration is skipped. The
        // observer is re-registered here only if detaching removed it.
        if (!isInEditMode()) {
            EventBus.register(this);
            if (mAdapterChangeListener == null) {
                mAdapterChangeListener = new ProductsDataObserver();
                mAdapter.registerAdapterDataObserver(mAdapterChangeListener);
            }
        }
    }

    @Subscribe
    public void onBuyClickedEvent(ProductClickHelper.OnBuyClickedEvent event) {
        AnalyticsUtils.getHelper().pushClickAddBasket(getContext());
        AnalyticsUtils.getHelper().pushAddBasket(getContext());
        mBuyController.setProductDetails(event.get());
        mBuyController.setSize(null);
        mBuyController.setSizesView(event.get().skus, null);
        mBuyController.buy(isMarketList() ? Source.SourceList.MARKET : Source.SourceList.CAMPAIGN);
    }

    @Subscribe
    public void onCompleteUpdateProductFilterEvent(FilterController.OnCompleteUpdateProductFilter event) {
        mFiltersPane.setProductCount(mFilterController.getFilteredProductCount());
        AnalyticsUtils.getHelper().showProductList(getContext(), mFilterController.getFilteredProductCount());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        if (mAdapter != null && mAdapterChangeListener != null) {
            mAdapter.unregisterAdapterDataObserver(mAdapterChangeListener);
            mAdapterChangeListener = null;
        }
        AnalyticsUtils.getHelper().hideProductList(getContext());
    }

    @Subscribe
    public void onFiltersChanged(FilterController.FiltersChangedEvent event) {
        if (event.isChanged()) {
            mRefreshController.onStartRefresh();
            mAdapter.replaceWith(null);
            mLastVisiblePosition = -1;
            mStockClient.clearSubscribers();
            onRefresh();
        }
    }

    @Subscribe
    public void onFiltersDone(ProductFiltersView.FiltersDoneEvent event) {
        if (event.get()) {
            mGridLayoutManager.scrollToPosition(0);
            mAdapter.replaceWith(null);
            mLastVisiblePosition = -1;
            mStockClient.clearSubscribers();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            final SwipeToRefreshModule swipeModule = new SwipeToRefreshModule(mSwipeRefreshLayout, this);
            ViewScope.viewScope(getContext()).module(swipeModule).inject(this);
            mAdapterChangeListener = new ProductsDataObserver();
            mAdapter = new ProductListAdapter(authController);
            mAdapter.registerAdapterDataObserver(mAdapterChangeListener);
            currentProductsGrid();
        }
    }

    @Subscribe
    public void onItemClickEvent(ProductClickHelper.OnClickedEvent event) {
        ProductInfo productInfo = event.get();
        View view = event.getView().findViewById(mCurrentViewType.getTransitionViewId());
        if (view != null && productInfo != null) {
            final int width = view.getWidth();
            String url = productInfo.getFirstImage();
            url = ImageUrlRebuilder.rebuildWithTable(url, width);
            EventBus.post(new ProductSelectedEvent(getContext(), productInfo, url));
        }
    }

    /**
     * Only the grid of the current type is trimmed: its recycled views are cleared and its cache
     * size is set to 0.
     */
    public void onLowMemory() {
        MKRecyclerView recyclerView = nGrids.get(mCurrentViewType.getListLayoutId());
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setItemViewCacheSize(0);
        }
    }

    @Subscribe
    public void onProductSizeClickEventEvent(ProductListSizePane.OnProductListSizeBuyEvent event) {
        dismissCurrentDialog();
    }


    @Override
    public void onRefresh() {
        if (isInitialized()) {
            int firstVisItem = mGridLayoutManager.findFirstVisibleItemPosition();
            int lastVisItem = mGridLayoutManager.findLastVisibleItemPosition();
            // The visible range is notified only while it lies inside the adapter, which avoids
            // notifying past its end.
            if (firstVisItem >= 0 && lastVisItem <= mAdapter.getItemCount() - 1) {
                final int itemCount = lastVisItem - firstVisItem + 1;
                mAdapter.notifyItemRangeChanged(firstVisItem, itemCount);
            }
            if (firstVisItem <= 0) {
                lastVisItem = firstVisItem;
            }

            int position;
            if (lastVisItem < 0 || lastVisItem >= mAdapter.getItemCount()) {
                position = 0;
            } else {
                position = lastVisItem;
            }
            requestProducts(position);
        }
    }

    @Subscribe
    public void onRequestLoadMore(BindableLoadMoreRecyclerAdapter.LoadMoreEvent loadMoreEvent) {
        mFilterController.getProductListPage(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductObserver(loadMoreEvent.get()));
    }

    @Subscribe
    public void onRequestProductListErrorEvent(FilterController.RequestProductListErrorEvent requestProductListErrorEvent) {
        mRefreshController.onStopRefresh();
    }

    @Subscribe
    public void onRequestSelectProductSizeEvent(BuyController.RequestSelectProductSizeEvent event) {
        // A size dialog is opened only if no dialog is already open and the hosting fragment is
        // visible.
        if (mDialog == null && mBaseFragment != null && !mBaseFragment.isHidden()) {
            mDialog = MaterialDialogHelper.buildBottomDialog(getContext(), R.layout.product_list_select_size_dialog_content);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The listener clears mDialog only if it still refers to this dialog, so a
                    // newer dialog is not forgotten.
                    if (mDialog == dialog) {
                        mDialog = null;
                    }
                }
            });
            ((ProductListSizePane) mDialog.getCustomView()).setProductDetails(event.get(),
                    isMarketList() ? Source.SourceList.MARKET : Source.SourceList.CAMPAIGN);
            final WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
            // The dialog is raised by the tab bar's height so it sits above bottom navigation.
            attributes.y = (int) getResources().getDimension(R.dimen.bottom_navigation_tab_bar_height);
            mDialog.getWindow().setAttributes(attributes);
            mDialog.show();
        }
    }

    @Subscribe
    public void onRequestUpdateProductInfoEvent(ProductListAdapter.RequestUpdateProductInfoEvent event) {
        ProductListAdapter.UpdateProductsData productsData = mAdapter.getProductsToUpdate();
        mFilterController.getProductInfoList(productsData.mIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductInfoObserver(productsData.mMinPositionToUpdate, productsData.mMaxPositionToUpdate));
    }

    @Subscribe
    public void onResult(BaseActivity.ResultEvent event) {
        // Results are ignored while the fragment is hidden or missing.
        if (mBaseFragment == null || mBaseFragment.isHidden()) {
            return;
        }
        mBuyAuthResult = mBuyController.checkAuthRequest(event);
        if (mBuyAuthResult != null) {
            // The FAST_BUY_AUTH_SUCCESS extra, which defaults to false, makes BuyListener go
            // straight to checkout instead of showing the result message.
            final boolean isFastbuy = mBuyAuthResult.getBooleanExtra("FAST_BUY_AUTH_SUCCESS", false);
            final Observable<BasketGroupedList> buyObservable = mBuyController.proceedAuthRequest(mBuyAuthResult);
            // A null observable means there is nothing to continue, so no progress is shown.
            if (null != buyObservable) {
                showProgress();
                buyObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BuyListener(isFastbuy));
            }
        }
    }

    @OnClick(R.id.image_switch_to)
    void onSwitchGridClicked() {
        mCurrentViewType = mCurrentViewType.next(mImageSwitchTo);
        MKRecyclerView view = currentProductsGrid();
        mLayoutProducts.setDisplayedChildId(view.getId());
    }

    @Subscribe
    public void onUpdateProductStockEvent(ProductStockUpdateEvent event) {
        mAdapter.updateProductStock(event.get());
        updateDisplayedItems();
    }

    public void requestRefreshCampaigns() {
        // An empty list is refreshed through the refresh controller; a list with items reloads via
        // onRefresh. Available filters are updated only once the view is set up.
        if (mAdapter.isEmpty()) {
            mRefreshController.refresh();
        } else {
            onRefresh();
        }
        if (isInitialized()) {
            mFilterController.updateAvailableFilter();
        }
    }

    public void setCampaign(Campaign campaign) {
        // A null campaign keeps the earlier id and code name, so setup below reuses them.
        if (campaign != null) {
            mCampaignId = campaign.mId;
            mCampaignCodeName = campaign.mCodeName;
        }

        if (isMarketList()) {
            mCurrentViewType = ViewType.X_2_MARKET;
            MKRecyclerView view = currentProductsGrid();
            mLayoutProducts.setDisplayedChildId(view.getId());
        }

        List<String> filters = null;
        if (campaign != null)
            filters = campaign.getShowFilters(mGson);
        // FilterController is set up before the layout and colour mods are read, using the current
        // tags, market filters and the campaign's filter list (null without a campaign).
        mFilterController.setup(mCampaignId, mFilterTags, mMarketFilters, filters, null);
        if (campaign != null && campaign.getMods(mGson).getModValue("layout") != null) {
            // The "double" layout overrides the market type chosen above.
            if (campaign.getMods(mGson).getModValue("layout").equals("double")) {
                mCurrentViewType = ViewType.X_1_BRAND_1;
                MKRecyclerView view = currentProductsGrid();
                mLayoutProducts.setDisplayedChildId(view.getId());
            }
        }
        if (campaign != null && campaign.getMods(mGson).getModValue("background-color") != null) {
            try {
                // Color.parseColor throws on an unrecognised colour string; the exception is
                // swallowed, so the adapter keeps its previous background.
                mAdapter.setBackgroundColor(Color.parseColor(campaign.getMods(mGson).getModValue("background-color")));
            } catch (Exception e) {
            }
        }

        // The video is added only to non-market lists and only when the remote config flag
        // "product_list_video_enabled" is true.
        if (!isMarketList() && com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("product_list_video_enabled")) {
            addVideo(curentGrid, campaign);
        }
    }

    public void setFilterTags(String filterTags) {
        mFilterTags = filterTags;
    }

    public void setMarketFilters(String marketFilters) {
        mMarketFilters = marketFilters;
    }

    private void requestProducts(int position) {
        // Position 0 requests the first page; the same position becomes the offset at which
        // ProductObserver places the ids.
        mFilterController.getProductListPage(position == 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductObserver(position));
    }

    private void setProgressVisibile(final boolean visible) {
        // Posting queues the visibility change on the view's message queue instead of applying it
        // in the caller's stack.
        post(new Runnable() {
            @Override
            public void run() {
                UiUtils.setVisible(visible, progress);
            }
        });
    }

    private void showBottomMessage(String message, boolean showCancel) {
        // Any open dialog is closed first, so mDialog holds only this message dialog.
        dismissCurrentDialog();
        mDialog = MaterialDialogHelper.buildBottomDialog(getContext(), R.layout.product_list_buy_result_message);
        mDialog.setOnDismissListener(new OnDismissBottomMessageListener());

        if (mBuyController.getProductInfo() != null) {
            String imgUrl = mBuyController.getProductInfo().getFirstImage();

            MKImageView image = (MKImageView) mDialog.findViewById(R.id.buy_result_message_product_img);
            image.setImageUrl(imgUrl);
        }

        View cancel = mDialog.findViewById(R.id.buy_result_message_cancel);
        // The cancel button is offered only after a successful buy; it removes the purchased item
        // again.
        if (showCancel) {
            UiUtils.show(cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The basket item is looked up before mBuyAuthResult is cleared, because the
                    // lookup needs it.
                    final BasketList basketList = mBuyController.getTargetBasketItemFromBuyAuthResult(mBuyAuthResult, basketController.getBasket());
                    mBuyAuthResult = null;
                    dismissCurrentDialog();
                    if (basketList == null || basketList.items == null || basketList.items.size() == 0) {
                        return;
                    }
                    showProgress();
                    // Удаляем товар из корзины
                    BasketUpdateItem updateItem = new BasketUpdateItem(basketList.items.get(0));
                    // Quantity 0 is sent for the first matching basket item only; RemoveListener
                    // handles the response.
                    updateItem.quantity = 0;
                    restApi.updateBasket(updateItem, FirebaseHelper.INSTANCE.getWebKcid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RemoveListener());
                }
            });
        } else {
            UiUtils.hide(cancel);
        }
        ((TextView) mDialog.findViewById(R.id.buy_result_message_text)).setText(message);
        final WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // The dialog is raised by the tab bar's height so it sits above bottom navigation.
        attributes.y = (int) getResources().getDimension(R.dimen.bottom_navigation_tab_bar_height);
        mDialog.getWindow().setAttributes(attributes);
        mDialog.show();

        new MaterialDialogHelper.PostDialogClose(mDialog);
    }

    private void showProgress() {
        setProgressVisibile(true);
    }

    private void subscribeProducts(int firstVisibleItemPosition, int visItemsCount) {
        // The range runs from the item just before the first visible one to the item just after
        // the last. With first=4 and count=6 it uses the ids at positions 3 and 10, and when toId
        // is null nothing is subscribed.
        String fromId = mAdapter.getItem(firstVisibleItemPosition - 1);
        String toId = mAdapter.getItem(firstVisibleItemPosition + visItemsCount);
        if (toId != null) {
            List<String> products = mFilterController.getProductsRange(fromId, toId);
            if (products != null) {
                mStockClient.subscribeStockProducts(products);
            }
        }
    }

    private void updateDisplayedItems() {
        // Only attached children of the current grid are rebound, each with its own id and
        // position and the current authorisation state.
        MKRecyclerView recyclerView = nGrids.get(mCurrentViewType.getListLayoutId());
        for (int pos = 0; pos < recyclerView.getChildCount(); pos++) {
            View view = recyclerView.getChildAt(pos);
            if (view instanceof BaseProductItemView) {
                BaseProductItemView itemView = (BaseProductItemView) view;
                ProductInfo item = mAdapter.getProductInfo(itemView.getProductId());
                if (item != null) {
                    itemView.bindTo(item, itemView.getProductId(), itemView.getItemPosition(),
                            authController != null && authController.authorized());
                }
            }
        }
    }

    /**
     * Fresh details receive the stock already held in the adapter, hidden products are removed
     * from the list, and the remainder goes to the adapter. The visible views are rebound only
     * when no rows were removed, because a removal already notifies the adapter.
     */
    private void updateProductInfo(ProductInfoList data, int minPositionToUpdate, int maxPositionToUpdate) {
        if (data != null && data.getItems() != null) {
            for (ProductInfo info : data.getItems()) {
                final String productId = info.getUuid();
                info.updateStock(mAdapter.getProductStock(productId));
            }
        }
        List<ProductInfo> hiddenProducts = getHiddenProducts(data);
        if (hiddenProducts != null) {
            data.getItems().removeAll(hiddenProducts);
        }
        mAdapter.updateProductInfo(data.getItems());
        if (!removeHiddenProducts(hiddenProducts, minPositionToUpdate)) {
            updateDisplayedItems();
        }
    }

    private boolean removeHiddenProducts(List<ProductInfo> removed, int min) {
        if (removed != null && !removed.isEmpty()) {
            // The count is taken before removal so the removed block can be reported at the old
            // tail. fullCount=20 with 2 removed gives removed(18, 2); with min=5 the change is
            // then reported for (5, 13).
            int fullCount = mAdapter.getItemCount();
            for (ProductInfo it : removed) {
                mAdapter.removeItem(it.getUuid());
                // Removed products are also unsubscribed from stock updates.
                mStockClient.unsubscribeStockProduct(it.getUuid());
            }
            mAdapter.notifyItemRangeRemoved(fullCount - removed.size(), removed.size());
            if (!mAdapter.isEmpty()) {
                mAdapter.notifyItemRangeChanged(min, mAdapter.getItemCount() - min);
            }
            // true tells the caller that notifications were sent and no rebind is needed.
            return true;
        }
        return false;
    }

    /**
     * Each constant holds the switch icon, item layout, list layout, transition view id and column
     * count.
     */
    private enum ViewType {

        X_2(R.drawable.ic_view_column2_24px, R.layout.item_product, R.layout.grid_products, R.id.product_image_preview_list, 2),
        X_3(R.drawable.ic_view_column3_24px, R.layout.item_product_small, R.layout.grid_products_small, R.id.product_image_preview, 3),
        X_1(R.drawable.ic_view_column1_24px, R.layout.item_product_large, R.layout.grid_products_large, R.id.product_image_preview, 1),
        X_2_MARKET(R.drawable.ic_view_column2_24px, R.layout.item_product_market, R.layout.grid_products, R.id.product_image_preview_list, 2),
        X_1_BRAND_1(-1, R.layout.item_product_brand_single_line, R.layout.grid_products, R.id.product_image_preview, 1);

        static {
            // Only X_2, X_3 and X_1 are linked, in the loop X_2→X_3→X_1→X_2; X_2_MARKET and
            // X_1_BRAND_1 have no successor.
            X_2.mNextType = X_3;

            X_3.mNextType = X_1;

            X_1.mNextType = X_2;

        }

        private final int mTypeImageId;
        private final int mItemProductLayoutId;
        private final int mListLayoutId;
        private final int mTransitionViewId;
        private final int mColumnCount;
        private ViewType mNextType;

        ViewType(int typeImageId, int itemProductLayoutId, int listLayoutId, int transitionViewId, int columnsCount) {
            mTypeImageId = typeImageId;
            mItemProductLayoutId = itemProductLayoutId;
            mTransitionViewId = transitionViewId;
            mListLayoutId = listLayoutId;
            mColumnCount = columnsCount;
        }

        public int getColumnCount() {
            return mColumnCount;
        }

        public int getItemLayoutId() {
            return mItemProductLayoutId;
        }

        public int getListLayoutId() {
            return mListLayoutId;
        }

        public int getTransitionViewId() {
            return mTransitionViewId;
        }

        public ViewType next(ImageView imageView) {
            // Two links are followed, so the visible cycle is X_2→X_1→X_3→X_2. For example, X_2
            // goes to X_3 and then to X_1. Types without a successor fall back to X_2, so
            // X_1_BRAND_1 and its -1 icon are never returned.
            ViewType nextType = mNextType != null ? mNextType.mNextType : null;
            if (nextType == null) {
                nextType = X_2;
            }
            // The icon is set to the returned type's image.
            imageView.setImageResource(nextType.mTypeImageId);

            return nextType;
        }
    }

    private class BuyListener implements Observer<BasketGroupedList> {
        /**
         * Decides whether a successful buy goes straight to checkout or shows the result message.
         */
        private final boolean mFastBuy;

        public BuyListener(boolean fastBuy) {
            mFastBuy = fastBuy;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            if (!BaseActivity.isActivityDestroyed(getContext())) {
                String message;
                ApiResultError error = RestUtils.getError(e);
                if (error == null) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    ConnectionErrorHandler.show(getContext(), e.getMessage());
                } else {
                    message = error.toString();
                    if (message == null) {
                        message = getResources().getString(R.string.message_buy_error);
                    }
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.attention)
                            .content(message)
                            .positiveText(R.string.button_ok)
                            .show();
                }
            }
        }

        @Override
        public void onNext(BasketGroupedList data) {
            hideProgress();

            // The basket count is stored in the preference and analytics, the basket is saved, and
            // the basket icon is told to update.
            int size = data.getBasketItemCount();

            mBasketSizePreference.set(size);
            basketController.setBasket(data);

            AnalyticsUtils.getHelper().setBasketItemsCount(size);
            EventBus.postToUi(new BasketIconView.BasketSizeChanged());

            if (mFastBuy) {
                // The basket group matching the auth result is selected and checkout opens. A
                // first item with campaign_id 0 uses the "market_campaign_code_name" code name;
                // otherwise this list's code name is used. When no group is found, the success
                // message is shown.
                final BasketList basketList = mBuyController.getTargetBasketItemFromBuyAuthResult(mBuyAuthResult, basketController.getBasket());
                if (null != basketList && basketList.items != null && !basketList.items.isEmpty()) {
                    basketController.setSelectedBasketGroup(basketList);
                    basketController.setCampaignCodeName(basketList.items.get(0).campaign_id == 0 ?
                            "market_campaign_code_name" :
                            mCampaignCodeName);
                    CheckoutFragment.show(getContext());
                    mBuyAuthResult = null;
                    return;
                }
            }

            showBottomMessage(getResources().getString(R.string.message_buy_successful), true);
        }
    }

    private class OnDismissBottomMessageListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Only dismissing the current dialog clears state; clearing mBuyAuthResult also ends
            // the chance to cancel.
            if (dialog == mDialog) {
                mDialog = null;
                mBuyAuthResult = null;
            }
        }
    }

    /**
     * Carries the chosen product with the context and the width-sized preview URL built in
     * onItemClickEvent.
     */
    public static class ProductSelectedEvent extends EventBus.Event<ProductInfo> {

        private final String previewUrl;
        private final Context mContext;

        public ProductSelectedEvent(Context context, ProductInfo product, String previewUrl) {
            super(product);
            this.previewUrl = previewUrl;
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }
    }


    private class ProductInfoObserver implements Observer<ProductInfoList> {
        /**
         * Holds the position range the requested details cover; the minimum decides where change
         * notifications begin after removals.
         */
        public final int mMinPosition;
        public final int mMaxPosition;

        private ProductInfoObserver(int minPosition, int maxPosition) {
            mMinPosition = minPosition;
            mMaxPosition = maxPosition;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(ProductInfoList productInfoList) {
            updateProductInfo(productInfoList, mMinPosition, mMaxPosition);
        }
    }

    private class ProductObserver implements Observer<ProductList> {
        /**
         * Holds the adapter position this page belongs to; a negative value or an empty adapter
         * makes onNext append instead.
         */
        private final int mOffset;

        private ProductObserver(int offset) {
            mOffset = offset;
        }

        @Override
        public void onCompleted() {
            mRefreshController.onStopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            // The loading footer is told about the failure. A 404 on the first page (offset ≤ 0)
            // means an empty list; any other failure posts an error event with the exception text.
            mRefreshController.onStopRefresh();
            mAdapter.onLoadMoreError();

            final AppErrorHandler.RestApiError error = RestUtils.getRestApiError(e);
            if (null != error && error.getResponseStatus() == 404 && mOffset <= 0) {
                EventBus.post(new FilterController.RequestEmptyProductListEvent(mFilterController));
            } else {
                EventBus.post(new FilterController.RequestProductListErrorEvent(mFilterController, e != null ? e.toString() : ""));
            }
        }

        @Override
        public void onNext(ProductList productList) {
            mFiltersPane.setEnabled(true);

            // A missing cursor means no further pages, so the load-more footer is disabled.
            mAdapter.setDisableFooter(productList == null || productList.getCursor() == null);

            if (productList != null && productList.getProduct_ids() != null) {
                // With a non-empty adapter, a page replaces entries starting at the offset; a
                // refresh from position 9 overwrites from 9 onward. Otherwise the ids are
                // appended.
                if (mOffset >= 0 && mAdapter.getItemCount() > 0) {
                    mAdapter.replaceWith(productList.getProduct_ids(), mOffset, productList.getProduct_ids().size());
                } else {
                    mAdapter.appendLoadedMore(productList.getProduct_ids());
                }
            }

            if (mGridLayoutManager != null) {
                final int first = mGridLayoutManager.findFirstVisibleItemPosition();
                final int last = mGridLayoutManager.findLastVisibleItemPosition();
                // With no visible items (-1), the count is 0 and the marker becomes -1.
                final int itemCount = first == -1 || last == -1 ? 0 : last - first + 1;
                mLastVisiblePosition = first;
                subscribeProducts(first, itemCount);
            }
        }
    }

    private class ProductsDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            if (!mSwipeRefreshLayout.isRefreshing()) {
            }
        }
    }

    /**
     * Handles the basket update that removed the item after cancel. The stored count, analytics
     * and icon are updated and a message without a cancel button is shown.
     */
    private class RemoveListener implements Observer<BasketGroupedList> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            if (!BaseActivity.isActivityDestroyed(getContext())) {
                RestUtils.showError(getContext(), e);
            }
        }

        @Override
        public void onNext(BasketGroupedList data) {
            hideProgress();
            int size = data.getBasketItemCount();
            mBasketSizePreference.set(size);

            AnalyticsUtils.getHelper().setBasketItemsCount(size);
            EventBus.postToUi(new BasketIconView.BasketSizeChanged());
            showBottomMessage(getResources().getString(R.string.message_buy_removed), false);
        }
    }
}
