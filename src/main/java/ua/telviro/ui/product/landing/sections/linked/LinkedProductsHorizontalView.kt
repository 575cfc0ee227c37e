/*
 * A horizontal related-products list used inside the product landing's linked-products panel. It
 * keeps the RelatedProductsHorizontalView behaviour but uses its own item layout. Product taps are
 * reported to analytics before the related product opens. Each event handler is re-declared here
 * with @Subscribe so the otto bus, which looks up annotated methods on the registered class,
 * delivers events to this subclass. Retry, image-display and new-items events go through only
 * while this view is visible.
 */
package ua.telviro.ui.product.landing.sections.linked

import android.content.Context
import android.util.AttributeSet

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.related.RelatedProductsHorizontalView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.utils.AnalyticsUtils

class LinkedProductsHorizontalView : RelatedProductsHorizontalView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The analytics push includes the filter JSON only once the filter controller is initialized.
     * The navigation source marks the tap as coming from the RELATED list on the PRODUCT place,
     * tagged with sourceListId.
     */
    override fun sendProductSelectedEvent(productInfo: ProductInfo, rUrl: String?, productPosition: Int) {
        AnalyticsUtils.getHelper().pushProductListItemClick(context,
                sourceList,
                sourceListId,
                (if (isFilterControllerInitialized) filterController.filtersJsonForAnalytics else null),
                productInfo,
                productPosition)
        Navigation.showRelatedProduct(context, productInfo, rUrl, Source(Source.SourceList.RELATED, Source.SourcePlace.PRODUCT, sourceListId, 0, null))
    }

    override val currentItemLayoutId: Int
        get() = R.layout.landing_item_product_horizontal

    @Subscribe
    override fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        super.onFragmentShowHideEvent(event)
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        super.onInternetConnectionAvailableEvent(event)
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    /**
     * A retry is handled only when it was raised in this view's own context, the hosting fragment
     * is visible and this view itself is visible.
     */
    @Subscribe
    override fun onRetry(event: ErrorView.RetryClickedEvent) {
        if (!event.isAnotherContext(context) && isFragmentVisible && UiUtils.visible(this)) {
            super.onRetry(event)
        }
    }

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        super.onRequestSelectProductSizeEvent(event)
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        super.onRequestUpdateProductInfoEvent(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        super.onWishlistClicked(event)
    }

    /**
     * Image-display events are dropped while this view is not visible, so hidden copies of the
     * list do not react.
     */
    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onDisplayedProductImageEvent(event)
    }

    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        super.onProductSizeClickEventEvent(event)
    }

    /**
     * This uses the same visibility guard as onDisplayedProductImageEvent, so newly displayed
     * items are passed on only from a visible list.
     */
    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onNewDisplayedProductItemsEvent(event)
    }
}
