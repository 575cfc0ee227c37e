/*
 * Shows a horizontal strip of recently viewed products under a header on a product screen. After
 * inflation it injects its controllers, registers itself as an analytics list, builds the header
 * and list views and attaches the adapter. Later, each visibility change that leaves the pane
 * visible, and each new product key, asks RecentProductController for up to 20 products. The
 * result either fills the adapter or hides the pane. The view must finish inflating before any
 * other method runs, since the adapter and child views are lateinit.
 */
package ua.telviro.ui.product.pane

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.menu.IHideViewListener
import ua.telviro.ui.product.InitProduct
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.products.HorizontalProductListView
import ua.telviro.ui.product.landing.sections.products.ItemClickListener
import ua.telviro.ui.products.RecentProductController
import ua.telviro.ui.products.SimpleProductListAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils

class RecentProductsInfoPane @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), InitProduct {
    /**
     * Injected in onFinishInflate through ViewScope; if no scope is found for the context these
     * lateinit fields stay unset, and setupAdapter throws on its first read.
     */
    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var basketController: BasketController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var recentProductController: RecentProductController

    /**
     * Uuid of the product on screen: used to skip repeat initProductInfo calls, handed to the
     * adapter and the recent-products query, and opened by the all-products link.
     */
    private var productKey: String? = null
    private var source: Source.SourceList? = null

    private lateinit var progressView: ProgressView
    private lateinit var productListView: HorizontalProductListView
    private lateinit var allRecentProductsView: MKTextView
    /**
     * Optional; after each load it is told true when the pane ended up empty or failed, false when
     * items arrived.
     */
    private var hideViewListener: IHideViewListener? = null
    private lateinit var adapter: SimpleProductListAdapter

    /**
     * Order matters: injection must come before setupAdapter, which reads the injected
     * controllers, and inflateViews must too, because the adapter is attached to productListView.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        ViewScope.viewScope(context)?.apply {
            inject(this@RecentProductsInfoPane)
        }
        // Registers this view as an analytics list named after the VIEWED source; initProductInfo
        // later puts the product key into it.
        MKAnalytics.get().createList(this, Source.SourceList.VIEWED.toString())
        inflateViews()
        setupAdapter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MKAnalyticsHelper.updateTagDataRecorderParent(this)
        // Paired with unregister in onDetachedFromWindow, so registration lasts only while the
        // pane is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Acts on a visibility value supplied by the caller and ignores anything but VISIBLE. The
     * caption is restyled only while the adapter is empty, that is before a load has filled it.
     */
    fun requestRecentProducts(v: Int) {
        if (v != VISIBLE) {
            return
        }
        if (adapter.itemCount == 0) {
            styleRecentCaption()
        }
        if (visibility != VISIBLE) {
            // This assignment goes through the setVisibility override below, which can start a
            // request itself, so the explicit call here runs only when items are already loaded.
            visibility = VISIBLE
            if (adapter.itemCount > 0) {
                requestRecentProducts()
            }
        } else {
            requestRecentProducts()
        }
    }

    fun setShowListener(hideViewListener: IHideViewListener?) {
        this.hideViewListener = hideViewListener
    }

    fun clearAdapter() {
        adapter.clearData()
    }

    override fun initProductInfo(info: ProductInfo?, isUpdate: Boolean) {
        // A repeat call for the same product returns early, so the list is not reloaded. A null
        // info sets the key to null, and a later null call passes this check because the key is
        // null.
        if (productKey != null && productKey == info?.uuid) {
            return
        }
        if (!UiUtils.visible(this)) {
            UiUtils.invisibled(this)
        }
        productKey = info?.uuid
        MKAnalytics.get().putData(this, MKAnalytics.mapOf("CH_LIST_KEY", productKey))
        // On tablets the method only shows the pane and returns without calling
        // requestRecentProducts directly.
        if (DeviceUtils.isTablet(context)) {
            UiUtils.show(this)
            return
        }
        if (UiUtils.visible(this)) {
            requestRecentProducts()
        }
    }

    /**
     * Runs for every visibility change, including those made inside this class, so each one that
     * leaves the pane visible starts a new request.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (UiUtils.visible(this)) {
            requestRecentProducts()
        }
    }

    override fun initCampaign(campaignInfo: Campaign?, arrivalDate: String?, isMarket: Boolean) {

    }

    override fun initSource(source: Source?) {
        this.source = source?.list
    }

    private fun inflateViews() {
        // The header is added before the list layout, so it is the first child of this layout.
        addView(LayoutInflater.from(context).inflate(R.layout.new_recent_products_header, this, false))

        val view = LayoutInflater.from(context).inflate(R.layout.recent_products_product_screen, this, false)
        productListView = view.findViewById<HorizontalProductListView>(R.id.recently_viewed)
        allRecentProductsView = view.findViewById<MKTextView>(R.id.all_recent_products)
        progressView = view.findViewById<ProgressView>(R.id.progress_view_recent)

        // Caches as many item views as one request can return, RECENT_PRODUCTS_AMOUNT.
        productListView.setItemViewCacheSize(RECENT_PRODUCTS_AMOUNT)
        productListView.isDrawingCacheEnabled = true
        allRecentProductsView.setOnClickListener {
            Navigation.showRecentProducts(context, productKey)
        }
        addView(view)
    }

    private fun setupAdapter() {
        adapter = SimpleProductListAdapter(authController, basketController)
        // The age-restriction state is read here and again on every successful load, so a profile
        // change is applied when new data arrives.
        adapter.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())
        productListView.adapter = adapter
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onClick(v: View, productInfo: ProductInfo, position: Int) {
                handleProductClick(v, productInfo, position)
            }

        })

    }

    /**
     * Pushes the click to both analytics paths before navigating. It then opens the product with a
     * Source of list VIEWED and place PRODUCT, keyed by the clicked product's uuid.
     */
    private fun handleProductClick(v: View, productInfo: ProductInfo, position: Int) {
        MKAnalytics.get().pushEvent(v, EventType.PRODUCT_CLICK)

        AnalyticsUtils.getHelper()
            .pushProductListItemClick(context, Source.SourceList.VIEWED, null, null, productInfo, position)

        val sourceList = Source.SourceList.VIEWED
        val source = Source(sourceList, Source.SourcePlace.PRODUCT, productInfo.uuid, 0, null)
        Navigation.showRecentProduct(v.context, productInfo, null, source)
    }

    /**
     * Forces uppercase 14sp charcoal text, then copies the bottom margin into the top margin. For
     * example, margins 16, 0, 16, 8 (left, top, right, bottom) become 16, 8, 16, 8. If the layout
     * params are not LinearLayout params, the failure goes to Crashlytics and the margins stay as
     * they were.
     */
    private fun styleRecentCaption() {
        val captionView = findViewById<MKTextView>(R.id.recent_caption)
        captionView.setAllCaps(true)
        captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        captionView.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_54))
        try {
            val layoutParams = captionView.layoutParams as LinearLayout.LayoutParams
            val leftMargin = layoutParams.leftMargin
            val bottomMargin = layoutParams.bottomMargin
            layoutParams.setMargins(leftMargin, bottomMargin, layoutParams.rightMargin, bottomMargin)
            captionView.layoutParams = layoutParams
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
        }

    }

    /**
     * Sets the adapter's key before querying so it matches the request, then asks for
     * RECENT_PRODUCTS_AMOUNT items starting at offset OFFSET_SKIP_CURRENT_PRODUCT.
     */
    private fun requestRecentProducts() {
        adapter.setProductKey(productKey)
        recentProductController.getRecentProducts(
            context,
            OFFSET_SKIP_CURRENT_PRODUCT,
            RECENT_PRODUCTS_AMOUNT,
            productKey, object : SuccessCallback<MutableList<ProductInfo>>() {
                // On failure the listener hears true and the pane is hidden; the progress view is
                // left as it was.
                override fun onFailure(error: Throwable) {
                    super.onFailure(error)
                    if (hideViewListener != null) hideViewListener!!.hideShow(true)
                    visibility = GONE
                }

                override fun onSuccess(productResp: MutableList<ProductInfo>) {
                    // The listener receives true only for an empty list. A non-empty list hides
                    // the progress view and goes to the adapter.
                    if (hideViewListener != null) hideViewListener!!.hideShow(productResp != null && productResp.isEmpty())
                    if (productResp != null && productResp.isEmpty()) {
                        visibility = GONE
                        return
                    }
                    progressView.visibility = GONE

                    adapter.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())
                    adapter.setData(productResp)
                }
            })
    }

    companion object {
        /**
         * Upper bound on items per request, also used as the item view cache size.
         */
        private const val RECENT_PRODUCTS_AMOUNT = 20
        /**
         * Passed as the offset argument of getRecentProducts.
         */
        private const val OFFSET_SKIP_CURRENT_PRODUCT = 1
    }

}
