/*
 * A horizontal product strip that subclasses extend by supplying the source list, product opening
 * and their own loading. Once inflation finishes, it injects its dependencies, registers an
 * analytics list and builds an adapter from the source list and the profile's age-restriction
 * state. A tapped item sends analytics events and then calls openProduct. The view is registered
 * with EventBus only while it is attached to a window. The lateinit view fields must be set before
 * onFinishInflate runs here, or Kotlin throws UninitializedPropertyAccessException.
 */
package ua.telviro.ui.product.landing.sections.products

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import javax.inject.Inject

import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.products.HorizontalProductListView
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils

open class HorizontalProductsView : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var iRemoveViewListener: IRemoveViewListener
    lateinit var horizontalProductListView: HorizontalProductListView
    lateinit var adapter: HorizontalProductListAdapter
    lateinit var progressView: ProgressView

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var horizontalListLoadHelper: HorizontalListLoadHelper

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The analytics parent is updated on each attach, so it follows the view's current place
        // in the hierarchy.
        MKAnalyticsHelper.updateTagDataRecorderParent(this)
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering mirrors the register in onAttachedToWindow, so a detached view receives no
        // bus events.
        EventBus.unregister(this)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        // Injection must come first, because profileController is read a few lines below.
        ViewScope.viewScope(context).inject(this)
        MKAnalytics.get().createList(this, getSourceList().toString())

        // getSourceList is null unless a subclass overrides it, and the same value keys the
        // analytics list created above.
        adapter = HorizontalProductListAdapter(sourceList = getSourceList())
        adapter.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())
        horizontalProductListView.adapter = adapter

        // Keeps up to 20 off-screen item views ready for reuse instead of rebinding them while
        // scrolling.
        horizontalProductListView.setItemViewCacheSize(20)
        horizontalProductListView.isDrawingCacheEnabled = true

        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onClick(view: View, product: ProductInfo, position: Int) {
                MKAnalytics.get().pushEvent(view, EventType.SELECT)
                MKAnalytics.get().pushEvent(view, EventType.PRODUCT_CLICK)
                AnalyticsUtils.getHelper().pushProductListItemClick(context, getSourceList(), null, null, product, position)

                // The Source records the list, the product uuid and its position, and openProduct
                // receives it.
                val source = Source(getSourceList(), Source.SourcePlace.PRODUCT, product.uuid, position, null)

                openProduct(product, source)
            }
        })
    }

    /**
     * Hides the view and then notifies the listener, which must have been assigned beforehand.
     */
    open fun removeHorizontalView() {
        setVisibility(View.GONE)
        iRemoveViewListener.remove()
    }

    fun clearList() {
        // Scrolling back first means a list filled again later starts from its first item.
        horizontalProductListView.scrollToPosition(0)
        adapter.setData(null)
    }

    /**
     * The base version only shows progress and stores the key in the adapter and analytics;
     * subclasses do the actual fetching.
     */
    open fun requestProducts(apiPath: String?, productKey: String?) {
        progressView.setVisibility(View.VISIBLE)

        adapter.productKey = productKey
        setProductKey(productKey)
    }

    // for overrides
    open fun openProduct(product: ProductInfo, source: Source) = Unit
    open fun getSourceList(): Source.SourceList? = null

    open fun setProductKey(productKey: String?) {
        MKAnalytics.get().putData(
            this,
            MKAnalytics.mapOf("CH_LIST_KEY", getSourceListId(productKey))
        )
    }

    /**
     * A null or empty key gives "", so "abc" stays "abc" while null becomes "".
     */
    open fun getSourceListId(productKey: String?): String? {
        return if (TextUtils.isEmpty(productKey)) {
            ""
        } else {
            productKey
        }
    }
}
