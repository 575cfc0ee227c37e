/*
 * A single-row, horizontally scrolling form of SimilarProductsView for similar products. It
 * supplies a horizontal grid layout manager, one column, a horizontal item layout and the SIMILAR
 * source. It also makes forceStopScroller, setMaxHeight and updateProductsGridPadding no-ops.
 * Every event handler only delegates to the parent. Each one is redeclared here with @Subscribe
 * because Otto looks up subscriber methods on the registered object's own class, not on its
 * superclasses.
 */
package ua.telviro.ui.product.similar

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import org.jetbrains.annotations.NotNull

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKRecyclerView

class SimilarProductsPane : SimilarProductsView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager? {
        // The manager is stored in customGridLayoutManager as well as returned, so the field and
        // the caller hold the same instance. In horizontal orientation, spanCount counts rows
        // rather than columns.
        this.customGridLayoutManager = CompleteVisibleScrollGridLayoutManager(this, spanCount, RecyclerView.HORIZONTAL, false)
        return customGridLayoutManager
    }

    /**
     * No-op, so a scroll in progress is left to run.
     */
    override fun forceStopScroller() = Unit

    /**
     * Fixed at one, whatever the screen size.
     */
    override val currentColumnCount get() = 1

    override val currentItemLayoutId get() = R.layout.new_item_product_horizontal

    /**
     * Matches the fragment's getSourceList, so both report SIMILAR.
     */
    override val sourceList: Source.SourceList get() {
        return Source.SourceList.SIMILAR
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(event)
    }

    /**
     * Adds nothing beyond the parent's inflate handling.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    @Subscribe
    override fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        super.onFragmentShowHideEvent(event)
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        super.onInternetConnectionAvailableEvent(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        super.onProductSizeClickEventEvent(event)
    }

    /**
     * Load-more requests reach the parent's handler only through this annotated override.
     */
    @Subscribe
    override fun onRequestLoadMore(@NotNull event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        super.onRequestLoadMore(event)
    }

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        super.onRequestSelectProductSizeEvent(event)
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        super.onRequestUpdateProductInfoEvent(event)
    }

    @Subscribe
    override fun onResult(@NotNull event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    /**
     * Both this pane and SimilarProductsFragment subscribe to RetryClickedEvent. One retry can
     * therefore reach both the parent's handler here and the fragment's refresh request.
     */
    @Subscribe
    override fun onRetry(@NotNull event: ErrorView.RetryClickedEvent) {
        super.onRetry(event)
    }

    @Subscribe
    override fun onUpdateProductStockEvent(@NotNull event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onWishlistClicked(@NotNull event: ProductClickHelper.OnWishlistClickedEvent) {
        super.onWishlistClicked(event)
    }

    /**
     * Max-height requests are ignored, so the row keeps the height its layout gives it.
     */
    override fun setMaxHeight(maxHeight: Int) = Unit

    /**
     * Grid padding is left as inflated.
     */
    override fun updateProductsGridPadding(grid: MKRecyclerView) = Unit
}
