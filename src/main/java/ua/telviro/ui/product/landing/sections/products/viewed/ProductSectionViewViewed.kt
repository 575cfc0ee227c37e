/*
 * Shows a horizontal strip of viewed products on a product landing page and reloads it each time
 * the view becomes visible. onBindSection records the API path and product id in mApi and
 * mProductId, then makes the first request. onVisibilityChanged reuses those two values to clear
 * the list and fetch again. Results go through the same callbacks as the first load: a non-empty
 * list fills the adapter and hides the progress view, while an empty, null or failed result calls
 * removeHorizontalView.
 */
package ua.telviro.ui.product.landing.sections.products.viewed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.sections.viewed.ProductLandingSectionViewed
import ua.telviro.databinding.ProductLandingSectionViewedBinding
import ua.telviro.navigation.Navigation
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.products.HorizontalProductsView

class ProductSectionViewViewed : HorizontalProductsView, BindProductLandingSection<ProductLandingSectionViewed> {
    /**
     * mApi and mProductId are assigned together, and only when onBindSection gets a non-empty API
     * path. So checking that mApi is initialized also guarantees that mProductId is set.
     */
    lateinit var mApi: String
    lateinit var mProductId: String
    lateinit var binding: ProductLandingSectionViewedBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getSourceList(): Source.SourceList? = Source.SourceList.VIEWED

    override fun onFinishInflate() {
        binding = ProductLandingSectionViewedBinding.bind(this)
        progressView = binding.progressView
        horizontalProductListView = binding.horizontalGridProducts
        super.onFinishInflate()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Android calls this when this view or one of its ancestors changes visibility. Before a
        // successful bind, mApi is uninitialized and no reload happens. After one, every change to
        // VISIBLE clears the list and requests the products again.
        if (visibility == VISIBLE && ::mApi.isInitialized) {
            clearList()
            requestProducts(mApi, mProductId)
        }
    }

    override fun openProduct(product: ProductInfo, source: Source) {
        Navigation.showRelatedProduct(context, product, null, source)
    }

    override fun requestProducts(apiPath: String?, productKey: String?) {
        super.requestProducts(apiPath, productKey)
        // apiPath!! throws if null; the callers shown pass mApi, which is only set from a
        // non-empty section.api. Here productKey is forwarded to the loader.
        horizontalListLoadHelper.getViewedProducts(apiPath!!, productKey, object : SuccessCallback<List<ProductInfo>?>() {
            override fun onEmpty() {
                super.onEmpty()
                removeHorizontalView()
            }

            override fun onFailure(error: Throwable) {
                super.onFailure(error)
                removeHorizontalView()
            }

            override fun onSuccess(products: List<ProductInfo>?) {
                // onSuccess can still deliver null or an empty list; both are handled like
                // onEmpty.
                if (products.isNullOrEmpty()) {
                    removeHorizontalView()
                    return
                }
                adapter.setData(products as List<ProductInfo>)
                progressView.visibility = GONE
            }
        })
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewViewed")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(section: ProductLandingSectionViewed, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        this.iRemoveViewListener = iRemoveViewListener
        // Returning here, before mApi is set, also keeps later visibility changes from triggering
        // a reload.
        if (section.api.isEmpty()) {
            this.visibility = GONE
            iRemoveViewListener.remove()
            return
        }
        mApi = section.api
        mProductId = productId
        // An empty title leaves the label's existing text in place.
        if (section.title.isNotEmpty()) {
            binding.productsLabel.text = section.title
        }
        requestProducts(mApi, mProductId)
    }
}
