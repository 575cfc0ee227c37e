/*
 * Shows a horizontal strip of similar products on a product landing page, loaded from an API path
 * that the bound section supplies. onFinishInflate hands the binding's progress view and product
 * grid to the inherited fields. onBindSection then stores the remove listener, drops the section
 * when it has no API path, and otherwise sets the title, starts the load and wires the "all
 * products" button. A non-empty result fills the adapter and hides the progress view. An empty,
 * null or failed result calls removeHorizontalView.
 */
package ua.telviro.ui.product.landing.sections.products.similar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.sections.similar.ProductLandingSectionSimilar
import ua.telviro.databinding.ProductLandingSectionSimilarBinding
import ua.telviro.navigation.Navigation
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.products.HorizontalProductsView

class ProductSectionViewSimilar : HorizontalProductsView, BindProductLandingSection<ProductLandingSectionSimilar> {
    lateinit var binding: ProductLandingSectionSimilarBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getSourceList(): Source.SourceList = Source.SourceList.SIMILAR

    override fun onFinishInflate() {
        // The inherited progressView and horizontalProductListView are assigned before
        // super.onFinishInflate(), so they are already set when the base class's step runs.
        binding = ProductLandingSectionSimilarBinding.bind(this)
        progressView = binding.progressView
        horizontalProductListView = binding.horizontalGridProducts
        super.onFinishInflate()
    }

    override fun openProduct(product: ProductInfo, source: Source) {
        Navigation.showSimilarProduct(context, product, null, source)
    }

    override fun requestProducts(apiPath: String?, productKey: String?) {
        super.requestProducts(apiPath, productKey)
        // apiPath!! throws if null; the only caller shown passes section.api after checking it is
        // non-empty. productKey is not forwarded to this loader.
        horizontalListLoadHelper.getSimilarProducts(apiPath!!, object : SuccessCallback<List<ProductInfo>?>() {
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
        Log.d("PLandingView shown", "ProductSectionViewSimilar")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(section: ProductLandingSectionSimilar, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        this.iRemoveViewListener = iRemoveViewListener
        // With no API path there is nothing to load, so the view is hidden and the listener is
        // asked to remove it before any request is made.
        if (section.api.isEmpty()) {
            this.visibility = GONE
            iRemoveViewListener.remove()
            return
        }
        // An empty title leaves the label's existing text in place.
        if (section.title.isNotEmpty()) {
            binding.productsLabel.text = section.title
        }
        requestProducts(section.api, productId)
        // The button opens the full similar list by productId, not by the section's API path.
        binding.landingAllProducts.setOnClickListener {
            Navigation.showSimilarProducts(context, productId)
        }
    }
}
