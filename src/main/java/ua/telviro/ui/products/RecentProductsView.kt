package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.filter.controller.FilterController

/**
 * The product list of the recently viewed products screen (RecentProductsFragment): the user's
 * viewing history from RecentProductController, all at once and without filters, except the
 * product the screen was opened from (its PRODUCT_UUID). A tap posts RecentProductSelectedEvent.
 */
class RecentProductsView : NewProductListView {

    @Inject
    lateinit var recentProductController: RecentProductController

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // The list needs no campaign, filters or search to load.
    override val isInitialized: Boolean get() = true

    override fun hasFilterPane() = false

    override fun requestProducts(offset: Int) {
        val productKey = baseFragmentRef.get()?.arguments?.getString(RecentProductsFragment.PRODUCT_UUID)
        recentProductController.getRecentProducts(context, offset, RECENT_PRODUCTS_AMOUNT, productKey,
            object : SuccessCallback<MutableList<ProductInfo>>() {
                override fun onSuccess(products: MutableList<ProductInfo>) {
                    refreshController.onStopRefresh()
                    hideProgress()
                    adapter?.let {
                        // The whole history comes in one answer, so there is no next page.
                        it.setDisableFooter(true)
                        it.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())
                        it.replaceWith(products.map { product -> product.uuid })
                        it.updateProductInfo(products)
                    }
                    notifyEmptyProductList(products.isEmpty())
                }

                override fun onFailure(error: Throwable) {
                    handleProductListLoadError(error)
                }
            })
    }

    override fun sendProductSelectedEvent(productInfo: ProductInfo, rUrl: String?, productPosition: Int) {
        EventBus.post(FilterController.RecentProductSelectedEvent(filterController, productInfo, rUrl,
            Source(sourceList, Source.SourcePlace.CATALOGUE, sourceListId, productPosition, null)))
    }

    // The bus finds handlers only on the registered class itself: the list's item clicks.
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

    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        super.onProductSizeClickEventEvent(event)
    }

    companion object {
        private const val RECENT_PRODUCTS_AMOUNT = 20
    }
}
