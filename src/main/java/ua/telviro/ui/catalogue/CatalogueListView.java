/*
 * A FrameLayout that shows catalogue products as a RecyclerView grid inside a view animator, with
 * swipe-to-refresh and a filter pane. On inflation it binds its child views, injects dependencies
 * through a view-scoped graph, creates the adapter and its data observer, and builds the first
 * grid. Attach and detach register it with the event bus and manage the adapter observer. Bus
 * events for filter changes, load-more requests, errors and completions drive the refresh
 * controller. Grids are cached per list layout id, and adapter changes push the product count to
 * the filter pane and the bus.
 */
package ua.telviro.ui.catalogue;

import android.content.Context;
import androidx.collection.SparseArrayCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.CatalogueList;
import ua.telviro.data.rest.entities.api2.CatalogueProduct;
import ua.telviro.facilities.EventBus;
import ua.telviro.facilities.error.AppErrorHandler;
import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.catalogue.filter.view.CatalogueFilterPane;
import ua.telviro.ui.product.ProductDetailsActivity;
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter;
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.RestUtils;

public class CatalogueListView extends FrameLayout implements
        SwipeRefreshLayout.OnRefreshListener,
        SimpleRecyclerItemTouchListener.OnItemClickListener {


    /**
     * Injected in onFinishInflate and used throughout to start and stop the refresh indicator.
     */
    @Inject SimpleRefreshModule.RefreshController   mRefreshController;

    @Inject FilterController mFilterController;
    @Inject TitleView titleView;

    @BindView(R.id.layout_products) BetterViewAnimator mLayoutProducts;
    @BindView(R.id.image_switch_to) ImageView mImageSwitchTo;
    @BindView(R.id.filters_pane) CatalogueFilterPane mFiltersPane;
    @BindView(R.id.swipe_to_refresh) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Cache of inflated grids keyed by list layout resource id, so each layout is inflated and
     * added to mLayoutProducts once.
     */
    private final SparseArrayCompat<MKRecyclerView> nGrids = new SparseArrayCompat<>();

    private GridLayoutManager mGridLayoutManager;
    private BindableLoadMoreRecyclerAdapter mAdapter;

    @SwipeToRefreshModule.ForSwipe @Inject
    SwipeToRefreshModule.OnRecyclerScrollListener onScrollListener;
    private RecyclerView.AdapterDataObserver mAdapterChangeListener;

    /**
     * X_2 is the only ViewType constant, so this stays the current type.
     */
    private ViewType mCurrentViewType = ViewType.X_2;

    public CatalogueListView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children, which the bindings in
        // onFinishInflate look up.
        inflate(context, R.layout.catalogue_list_view, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor nothing is bound or created, so bus registration and observer setup
        // are skipped there.
        if(!isInEditMode()) {
            EventBus.register(this);
            // onFinishInflate already registered an observer, so the first attach skips this. Only
            // after a detach has nulled it does a new one get registered, which avoids a double
            // registration.
            if (mAdapterChangeListener == null) {
                mAdapterChangeListener = new CatalogueDataObserver();
                mAdapter.registerAdapterDataObserver(mAdapterChangeListener);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        // Guards the edit-mode case, where mAdapter is never created.
        if (mAdapter != null && mAdapterChangeListener != null) {
            mAdapter.unregisterAdapterDataObserver(mAdapterChangeListener);
            mAdapterChangeListener = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if(!isInEditMode()) {
            // Binding has to come first because SwipeToRefreshModule is built with
            // mSwipeRefreshLayout, and injection must finish before currentProductsGrid uses
            // onScrollListener.
            ButterKnife.bind(this);

            ViewScope.viewScope(getContext())
                    .module(new SwipeToRefreshModule(mSwipeRefreshLayout, this))
                    .inject(this);

            mAdapterChangeListener = new CatalogueDataObserver();
            mAdapter = new CatalogueListAdapter();
            mAdapter.registerAdapterDataObserver(mAdapterChangeListener);

            // Builds and adds the first grid; the returned grid is not needed here.
            currentProductsGrid();
        }
    }

    private MKRecyclerView currentProductsGrid() {
        // The layout manager is created once. Its span lookup reads mAdapter and mCurrentViewType
        // on every call, so it follows later changes to either.
        if(mGridLayoutManager == null) {
            mGridLayoutManager = new GridLayoutManager(getContext(), mCurrentViewType.getColumnCount());
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes the whole row. For example, with 2 columns and 11 items
                    // including a footer, position 10 spans 2 and all others span 1.
                    return mAdapter.hasFooter() && (position == mAdapter.getItemCount() - 1) ?
                            mCurrentViewType.getColumnCount() : 1;
                }
            });
        }

        // Captures the first visible position and the first child's top offset before the grid
        // changes, so the scroll position can be restored.
        int index = mGridLayoutManager.findFirstVisibleItemPosition();
        int top = 0;
        // With no children laid out, top stays 0. findFirstVisibleItemPosition then gives -1, so
        // the index > 0 checks skip the restore.
        if(mGridLayoutManager.getChildCount() > 0) {
            top = mGridLayoutManager.getChildAt(0).getTop();
        }

        mAdapter.setItemLayoutId(mCurrentViewType.getItemLayoutId());

        int layoutId = mCurrentViewType.getListLayoutId();
        MKRecyclerView grid =  nGrids.get(layoutId);
        if(grid == null) {
            grid = (MKRecyclerView) inflate(getContext(), layoutId, null);
            nGrids.put(layoutId, grid);
            grid.setHasFixedSize(true);
            grid.setLayoutManager(mGridLayoutManager);
            grid.addOnItemTouchListener(new SimpleRecyclerItemTouchListener(getContext(), this));
            grid.setAdapter(mAdapter);

            // Restores one item before the old first visible one. For example, index 7 with top
            // -40 scrolls to position 6 at offset -40.
            if(index > 0) {
                mGridLayoutManager.scrollToPositionWithOffset(index - 1, top);
            }

            grid.addOnScrollListener(onScrollListener);
            mLayoutProducts.addView(grid);
        } else if(index > 0) {
            mGridLayoutManager.scrollToPositionWithOffset(index - 1, top);
        }
        return grid;
    }

    /**
     * Advances the view type, which also updates the switch icon, then shows the grid built or
     * cached for the new type.
     */
    @OnClick(R.id.image_switch_to) void onSwitchGridClicked() {

        MKRecyclerView grid = (MKRecyclerView) mLayoutProducts.getChildAt(0);

        mCurrentViewType = mCurrentViewType.next(mImageSwitchTo);

        grid = currentProductsGrid();

        // Selects the displayed child of the animator by the grid's view id.
        mLayoutProducts.setDisplayedChildId(grid.getId());
    }


    /**
     * Carries the adapter's item count; it is posted from CatalogueDataObserver.
     */
    public static class OnCatalogueCountChangedEvent extends EventBus.Event<Integer> {

        public OnCatalogueCountChangedEvent(Integer count) {
            super(count);
        }
    }

    @Subscribe
    public void onFiltersChanged(FilterController.FiltersChangedEvent ev) {
        // Acts only when the event's payload is true: it shows the refresh indicator, then reloads
        // from the current scroll position.
        if(ev.get()) {
            mRefreshController.onStartRefresh();
            onRefresh();
        }
    }

    @Subscribe
    public void onRequestLoadMore(BindableLoadMoreRecyclerAdapter.LoadMoreEvent ev) {
        // The offset carried by the load-more event is passed straight through.
        requestCatalogue(ev.get());
    }

    private void requestCatalogue(int offset) {
    }

    @Subscribe
    public void onRequestCategoryListErrorEvent(FilterController.RequestCategoryListErrorEvent ev) {
        mRefreshController.onStopRefresh();
    }

    @Override
    public void onRefresh() {
        // Clamps -1, returned when no item is visible, to 0.
        int firstPosition = mGridLayoutManager.findFirstVisibleItemPosition();
        firstPosition = Math.max(firstPosition, 0);
        requestCatalogue(firstPosition);
    }

    public void requestRefreshCampaigns() {
        mRefreshController.refresh();
    }

    private class CatalogueObserver implements Observer<CatalogueList> {

        private final int mOffset;

        private CatalogueObserver(int offset) {
            mOffset = offset;
        }

        @Override
        public void onCompleted() {
            mRefreshController.onStopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            mRefreshController.onStopRefresh();
            AppErrorHandler.RestApiError restApiError = RestUtils.getRestApiError(e);
            if (restApiError != null && restApiError.getResponseStatus() == 404) {
                mAdapter.setFooterLayoutId(0);
            } else {
                mAdapter.onLoadMoreError();
                EventBus.post(new FilterController.RequestCategoryListErrorEvent(e.toString()));
            }
        }

        @Override
        public void onNext(CatalogueList catalog) {
            mFiltersPane.setEnabled(true);
            int count = Math.max(mOffset + catalog.products.size(), mAdapter.getSource().size());
            if (catalog.next <= 0 || count < catalog.next) {
                mAdapter.setFooterLayoutId(0);
            }
            mAdapter.replaceWith(catalog.products, mOffset, catalog.products.size());
        }
    }

    @Subscribe
    public void onCompleteUpdateProductFilterEvent(FilterController.OnCompleteUpdateProductFilter ev) {
        mRefreshController.onStopRefresh();
    }

    /**
     * Runs on every full adapter change and pushes the new count to the filter pane and to bus
     * subscribers.
     */
    private class CatalogueDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            // Count updates are suppressed while the swipe indicator is refreshing. The count
            // includes the footer position when one exists, since the span lookup treats the last
            // position as the footer.
            if(!mSwipeRefreshLayout.isRefreshing()) {
                mFiltersPane.setProductCount(mAdapter.getItemCount());
                EventBus.post(new OnCatalogueCountChangedEvent(mAdapter.getItemCount()));
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        CatalogueProduct item = (CatalogueProduct) mAdapter.getItem(position);
        View imageView = view.findViewById(R.id.product_image_preview);
        // The details screen opens only when the clicked row contains a preview image view.
        if (imageView != null) {
            ImageUrlRebuilder.rebuild(
                    (item.images == null || item.images.isEmpty() ? null : item.images.get(0)),
                    imageView.getWidth());

            ProductDetailsActivity.startCatalogue(getContext(), item.key);
        }
    }

    /**
     * Each constant bundles the switch icon, item layout, list layout, column count and the next
     * type in the switch cycle.
     */
    private enum ViewType {
        X_2(R.drawable.ic_view_column2_24px, R.layout.item_catalogue, R.layout.grid_catalogue, 2);

        private final int mTypeImageId;
        private final int mItemProductLayoutId;
        private final int mListLayoutId;
        private final int mColumnCount;
        private ViewType mNextType;

        ViewType(int resId, int itemProductLayoutId, int listLayouId, int columnCount) {
            mTypeImageId = resId;
            mItemProductLayoutId = itemProductLayoutId;
            mListLayoutId = listLayouId;
            mColumnCount = columnCount;
        }

        static {
            // The link is set in a static block because a constant's constructor cannot refer to
            // the constant itself. With X_2 alone, the cycle loops back to X_2.
            X_2.mNextType = X_2;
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

        // The icon shows the type the following switch leads to
        public ViewType next(ImageView view) {
            // Two steps ahead in the cycle; with X_2 alone, both steps give X_2.
            view.setImageResource(mNextType.mNextType.mTypeImageId);
            return mNextType;
        }
    }
}
