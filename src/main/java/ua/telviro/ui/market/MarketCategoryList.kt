/*
 * Custom RelativeLayout that lists the subcategories of one market category in two requests.
 * Setting parentUuid requests the menu by parent uuid. The first accepted onNext, while menu is
 * null, stores the menu and requests the parent node by breadcrumb URL. The second fills the
 * adapter and posts title, banner and menu events on the EventBus. Detaching cancels a running
 * request, and the next attach repeats it. Saved state keeps the parent uuid and the item count.
 */
package ua.telviro.ui.market

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.MarketBreadcrumb
import ua.telviro.data.rest.entities.api2.MarketMenuV2
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SavedState
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils

import unnamed.DispatchHelper

class MarketCategoryList : RelativeLayout, Observer<MarketMenuV2> {

    @Inject
    lateinit var restApi: RestApi

    /**
     * Null until the first response for the current parent is accepted, and this value decides how
     * onNext routes a response.
     */
    private var menu: MarketMenuV2? = null

    private var currentParentUuid: String? = null

    private var parentNode: MarketNode? = null

    private var subscription: Subscription? = null

    /**
     * Set only when detaching cancelled a request that was still running, so onAttachedToWindow
     * knows to reload.
     */
    private var reloadOnAttach = false

    private var adapter: CategoryAdapter? = null

    lateinit var listView: RecyclerView

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    lateinit var progressView: View
    lateinit var errorView: View

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        // Going through the setter resets menu and starts the request over from the first step.
        if (reloadOnAttach) parentUuid = currentParentUuid
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        val pending = subscription
        if (pending != null && !pending.isUnsubscribed) {
            pending.unsubscribe()
            reloadOnAttach = true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        listView = findViewById(R.id.list)

        progressView = findViewById(R.id.market_category_progress_view)
        errorView = findViewById(R.id.error_view)

        // Injection happens here, so restApi and baseFragment are unset until inflation finishes.
        ViewScope.viewScope(context).inject(this)
        val isTablet = DeviceUtils.isTablet(context)
        val layoutId = if (isTablet)
            R.layout.market_new_menu_list_item_view_tablet
        else
            R.layout.market_new_menu_list_item_view
        // Tablets get a vertical list with the tablet row layout; phones get a horizontal one.
        val layoutManger = LinearLayoutManager(context, if (isTablet) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false)
        listView.setLayoutManager(layoutManger)
        adapter = CategoryAdapter(context, layoutId)
        listView.setAdapter(adapter)
    }

    override fun onCompleted() {}

    override fun onError(e: Throwable?) {
        // Results that arrive while the view is not shown are dropped and leave every field
        // unchanged.
        if (!isShown) {
            return
        }
        UiUtils.hide(progressView)
        UiUtils.show(errorView)
        // Clears the list and the title before the connection error is reported.
        adapter!!.replaceWith(null)
        EventBus.postToUi(MarketFragment.SetTitle("", ""))
        ConnectionErrorHandler.show(context, e?.toString())
    }

    override fun onNext(marketMenuV2: MarketMenuV2?) {
        if (!isShown) {
            return
        }
        if (menu == null) {
            //root menu;
            handleMenuLoad(marketMenuV2)
        } else {
            // loaded parent node
            handleParentNodeLoad(marketMenuV2)
        }
    }

    private fun handleMenuLoad(marketMenuV2: MarketMenuV2?) {
        if (marketMenuV2 == null) {
            return
        }
        val marketBreadcrumbs = marketMenuV2.breadcrumbs
        if (marketBreadcrumbs == null || marketBreadcrumbs.isEmpty()) {
            return
        }
        // The cast is non-null, so a null breadcrumb here throws.
        val currentBreadcrumb = DispatchHelper.getFromEnd(1, marketBreadcrumbs) as MarketBreadcrumb

        //Check is it correct breadcrumb for the current parent;
        if (TextUtils.equals(currentBreadcrumb.uuid, currentParentUuid)) {
            loadParentNode(currentBreadcrumb.url)
            adapter!!.setBreadcrumbs(marketBreadcrumbs)
            menu = marketMenuV2
        }
    }

    private fun handleParentNodeLoad(marketMenuV2: MarketMenuV2?) {
        if (marketMenuV2 == null) {
            return
        }
        val nodes = marketMenuV2.nodes
        if (nodes == null || nodes.isEmpty()) {
            return
        }

        // Check that the loaded node is the current parent;
        if (!TextUtils.equals(nodes[0]?.uuid, currentParentUuid)) {
            return
        }
        parentNode = nodes[0]

        // Data to header and banner;
        val breadcrumbs = marketMenuV2.breadcrumbs
        var level = 0
        var title: String? = null
        if (breadcrumbs != null) {
            // Each breadcrumb adds one level, and the banner gets level + 1; for example, 2
            // breadcrumbs push level 2 to analytics and send banner level 3.
            level = breadcrumbs.size
            val helper = AnalyticsUtils.getHelper()
            helper.pushViewMarket(context, level)
            if (!breadcrumbs.isEmpty()) title = breadcrumbs[0]?.name
        }
        EventBus.postToUi(MarketFragment.SetTitle(parentNode?.name, title))
        EventBus.postToUi(MarketFragment.SetMarketBanner(parentNode?.banner, level + 1))
        // The parent node is relabelled with the "all products" string and marked as having no
        // children before it joins the list.
        parentNode?.nameForView = context.getString(R.string.market_all_products_parent_item)
        parentNode?.hasChildren = false
        val items: MutableList<MarketNode?> = ArrayList()

        // on tablets the parent node comes first as "all products" item
        if (DeviceUtils.isTablet(context)) items.add(parentNode)

        // Order is the parent node (tablets only), then the root menu's nodes; 3 child nodes give
        // 4 rows on a tablet and 3 on a phone. A null nodes list throws here.
        items.addAll(menu?.nodes!!)
        @Suppress("UNCHECKED_CAST")
        adapter?.replaceWith(items as List<MarketNode>)
        UiUtils.hide(progressView)
        // The posted menu is the parent-node response, not the root menu kept in menu.
        EventBus.postToUi(MarketFragment.NewMarketMenuV2(marketMenuV2))
    }

    private fun loadParentNode(url: String?) {
        subscription = restApi.getMarketMenuByUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    @Subscribe
    fun onRequestProductsError(event: FilterController.RequestProductListErrorEvent?) {
        if (event == null) return
        if (!::baseFragment.isInitialized) return
        val fragment = baseFragment.get() ?: return
        if (fragment.isHidden) return
        onError(null)
    }

    /**
     * SaveState helper block;
     */
    private fun restoreState(state: Bundle?) {
        if (state == null) return
        // A parent already set, for example through the setter before restore, wins over the saved
        // one.
        if (currentParentUuid != null) return
        // The setter starts a reload and clears the adapter, and the placeholders below are added
        // after that.
        parentUuid = state.getString(PARENT_UUID)
        val offset = state.getInt(ITEMS_COUNT)
        // Fills the list with offset null placeholders so it has as many rows as when saved; a
        // saved count of 5 gives 5 null rows.
        if (offset > 0) {
            @Suppress("UNCHECKED_CAST")
            adapter!!.replaceWith(arrayOfNulls<MarketNode>(offset).asList() as List<MarketNode>)
        }
    }

    private fun saveSate(): Bundle {
        val state = Bundle()
        state.putString(PARENT_UUID, currentParentUuid)
        state.putInt(ITEMS_COUNT, adapter!!.itemCount)
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Throws if the state given is not a SavedState.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.getSuperState())
        restoreState(savedState.getState())
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.state = saveSate()
        return savedState
    }

    var parentUuid: String?
        get() = currentParentUuid
        set(parentUuid) {
            // Every assignment resets menu, clears the reload flag and cancels any running
            // request. A null or empty uuid stops there and leaves the views and adapter as they
            // were.
            currentParentUuid = parentUuid
            menu = null
            reloadOnAttach = false
            subscription?.unsubscribe()
            if (!TextUtils.isEmpty(parentUuid)) {
                UiUtils.show(progressView)
                UiUtils.hide(errorView)
                if (adapter != null) adapter!!.replaceWith(null)
                // Level -1 clears the banner while loading.
                EventBus.postToUi(MarketFragment.SetMarketBanner(null, -1))
                subscription = restApi.getMarketMenuByParentUuid(parentUuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this)
            }
        }

    val parentUrl: String?
        get() {
            // Null until the root menu is accepted; after that, the URL of the breadcrumb that
            // handleMenuLoad matched to the parent.
            if (menu == null) return null
            val marketBreadcrumbs = menu!!.breadcrumbs
            return if (marketBreadcrumbs == null || marketBreadcrumbs.isEmpty()) null else (DispatchHelper.getFromEnd(1, marketBreadcrumbs) as MarketBreadcrumb?)?.url
        }

    /**
     * Handles back navigation between categories;
     *
     * @return true for stop event
     */
    fun onBackPressed(): Boolean {
        // With no menu, or at most one breadcrumb, or an empty uuid on the breadcrumb picked by
        // getFromEnd(2, ...), the selection and parent are cleared and false is returned.
        // Otherwise that breadcrumb is selected and true is returned.
        if (menu == null) {
            EventBus.postToUi(MarketFragment.SelectCategory(null, null))
            parentUuid = null
            return false
        }
        val marketBreadcrumbs = menu!!.breadcrumbs
        return if (marketBreadcrumbs != null && marketBreadcrumbs.size > 1) {
            val breadcrumb = DispatchHelper.getFromEnd(2, marketBreadcrumbs) as MarketBreadcrumb
            if (!TextUtils.isEmpty(breadcrumb?.uuid)) {
                EventBus.postToUi(MarketFragment.SelectCategory(breadcrumb?.uuid, breadcrumb?.url))
                true
            } else {
                EventBus.postToUi(MarketFragment.SelectCategory(null, null))
                parentUuid = null
                false
            }
        } else {
            EventBus.postToUi(MarketFragment.SelectCategory(null, null))
            parentUuid = null
            false
        }
    }

    companion object {
        /**
         * Bundle keys shared by saveSate and restoreState.
         */
        private const val PARENT_UUID = "PARENT_UUID"
        private const val ITEMS_COUNT = "ITEMS_COUNT"
    }
}
