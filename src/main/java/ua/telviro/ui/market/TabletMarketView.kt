/*
 * Tablet layout of the market screen that switches between a banner list and a category list, with
 * the root panel and search bar sized from half the view width. After inflation it finds its child
 * views, injects the activity and a weak fragment reference, and opens straight into a category if
 * the fragment arguments carry a root item. While attached it listens on the event bus for menus,
 * category selections, titles, banners, retries and tab reselection. Each switch between panels
 * reports a new analytics screen name, and panel visibility round-trips through a Bundle.
 */
package ua.telviro.ui.market

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.parceler.Parcels

import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.search.SearchLayout
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.ImageBannerItem

class TabletMarketView : AbsMarketView {

    @Inject
    lateinit var activity: BaseActivity

    /**
     * Held weakly; getDefaultRootItem and onRetryClickedEvent read it through get() and treat null
     * as no fragment.
     */
    @Inject
    lateinit var fragment: WeakReference<BaseFragment?>

    lateinit var marketBanner: ImageBannerItem
    lateinit var marketBannerLayout: View
    lateinit var categoryView: View
    lateinit var title: TextView
    lateinit var shareMenu: View
    lateinit var marketCategoryList: MarketCategoryList
    lateinit var bannerList: RecyclerView
    lateinit var bannerListLayout: View
    lateinit var search: SearchLayout
    lateinit var rootPanel: LinearLayout

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override val parentUrl: String?
        get() = marketCategoryList.parentUrl

    /**
     * Unwraps the Parcels-wrapped MarketNode stored under extra_root_item_tag in the fragment
     * arguments; returns null if the fragment is gone, has no arguments or lacks the key. Once
     * onBackPressed clears the arguments, this returns null.
     */
    private fun getDefaultRootItem(): MarketNode? {
        val fragment = fragment.get() ?: return null
        val bundle = fragment.arguments ?: return null
        val parcelable = bundle.getParcelable<Parcelable?>("extra_root_item_tag")
            ?: return null
        return Parcels.unwrap<MarketNode?>(parcelable)
    }

    /**
     * Half the width, capped at 360dp in pixels and reduced by 20 px at or below the cap. At
     * density 2 (cap 720 px): width 1200 gives 600 and returns 580; width 2000 gives 1000 and
     * returns 720; width 30 gives 15, and 15 - 20 is clamped to 0.
     */
    private fun getRootViewWidth(specWidth: Int): Int {
        val minWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 360f,
            resources.displayMetrics
        ).toInt()
        val w = (if (width > 0) width else specWidth) / 2
        // Before the first layout pass the width is 0, so the size from the measure spec is used.
        return if (w <= minWidth) (w - 20).coerceAtLeast(0) else minWidth
    }

    /**
     * Runs on every measure pass so both panels get their width before super.onMeasure measures
     * the children.
     */
    private fun initLayouts(specWidth: Int) {
        val lp = rootPanel.layoutParams
        lp.width = getRootViewWidth(specWidth)
        rootPanel.layoutParams = lp

        val slp = search.layoutParams
        slp.width = getRootViewWidth(specWidth)
        search.layoutParams = slp
    }

    /**
     * Must run before anything reads the lateinit view fields; the info button is looked up as
     * nullable, so a layout without it still works.
     */
    private fun initViews() {
        marketBanner = findViewById<ImageBannerItem>(R.id.baner_category_view)
        marketBannerLayout = findViewById<View>(R.id.baner_category_view_layout)
        categoryView = findViewById<View>(R.id.category_view)
        title = findViewById<TextView>(R.id.custom_title)
        shareMenu = findViewById<View>(R.id.share_menu)
        marketCategoryList = findViewById<MarketCategoryList>(R.id.market_list)
        bannerList = findViewById(R.id.banner_list)
        bannerListLayout = findViewById<View>(R.id.banner_list_layout)
        search = findViewById<SearchLayout>(R.id.search)
        rootPanel = findViewById<LinearLayout>(R.id.root_view)

        title.setOnClickListener { onClickTitle() }

        val blackInfoView = findViewById<View?>(R.id.black_info_button)
        if (blackInfoView != null) blackInfoView.setOnClickListener { onClickBlack() }
    }

    fun onClickBlack() {
        BlackInfoFragment.show(context)
    }

    fun onClickTitle() {
        activity.onBackPressed()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    /**
     * Returns true when back was consumed. With the category list hidden there is nothing to undo.
     * When the shown category is the default root item, the arguments are cleared so it is not
     * reopened, the banner list returns and false lets the caller handle back as well. Otherwise
     * the category list steps back itself; if it has nothing left, the banner list is shown again.
     */
    override fun onBackPressed(): Boolean {
        if (!UiUtils.visible(categoryView)) {
            return false
        }

        val defaultRootItem = this.getDefaultRootItem()
        if (defaultRootItem != null && defaultRootItem.uuid == marketCategoryList.parentUuid) {
            val fragment = fragment.get()
            if (fragment != null) {
                val arguments = fragment.arguments
                if (arguments != null) {
                    arguments.clear()
                }
            }
            marketCategoryList.parentUuid = null
            title.text = null
            UiUtils.hide(marketBannerLayout)
            UiUtils.hide(categoryView)
            UiUtils.show(bannerListLayout)
            return false
        }
        if (!marketCategoryList.onBackPressed()) {
            UiUtils.hide(categoryView)
            UiUtils.show(bannerListLayout)
        }
        setTrackingAnalyticsScreenName()
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Views are found first, injection follows, and only then can getDefaultRootItem read the
     * injected fragment reference.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        ViewScope.viewScope(context).inject(this)
        bannerList.setLayoutManager(LinearLayoutManager(context))

        val defaultRootItem = this.getDefaultRootItem()
        if (defaultRootItem == null) return

        if (!UiUtils.visible(categoryView)) {
            UiUtils.show(categoryView)
            UiUtils.hide(bannerListLayout)
        }

        marketCategoryList.parentUuid = defaultRootItem.uuid
        title.text = defaultRootItem.name
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        initLayouts(View.MeasureSpec.getSize(widthMeasureSpec))
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @Subscribe
    fun onNewMarketMenu(event: MarketFragment.NewMarketMenuV2) {
        // Only the root menu feeds banners; a node contributes its banner only if it has one with
        // both an image and a URL. Each event creates a new BannerAdapter that replaces the
        // previous one.
        val marketMenu = event.get() ?: return

        if (!event.isRoot) return // don't show banners from sub menu

        val nodes = marketMenu.nodes ?: return

        // banners
        val banners = ArrayList<MarketNode.MarketBanner?>()
        for (node in nodes) {
            if (node == null) continue
            val marketBanner = node.banner ?: continue
            val isImageEmpty = TextUtils.isEmpty(marketBanner.img)
            val isUrlEmpty = TextUtils.isEmpty(marketBanner.url)
            if (isImageEmpty || isUrlEmpty) {
                continue
            }
            banners.add(marketBanner)
        }
        val bannerAdapter = BannerAdapter(context, R.layout.market_banner_item)
        bannerList.adapter = bannerAdapter
        // Null nodes and banners were skipped above, so every element is non-null and the cast
        // holds.
        @Suppress("UNCHECKED_CAST")
        bannerAdapter.replaceWith(banners as List<MarketNode.MarketBanner>)
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // Ignores retries from another context or while the fragment is not visible; the
        // isInitialized check covers an event that arrives before injection.
        if (event.isAnotherContext(context)) return
        if (!this.isFragmentVisible(if (this::fragment.isInitialized) fragment.get() else null)) return
        // Writes the current uuid back through the property setter so any work done on assignment
        // runs again with the same value.
        marketCategoryList.parentUuid = marketCategoryList.parentUuid
    }

    @Subscribe
    fun onSelectCategory(selectCategory: MarketFragment.SelectCategory) {
        // A null node only clears the list's parent; the visible panel and the analytics name stay
        // as they are.
        val marketNode = selectCategory.get()

        if (marketNode == null) {
            marketCategoryList.parentUuid = null
        } else {
            if (!UiUtils.visible(categoryView)) {
                UiUtils.show(categoryView)
                UiUtils.hide(bannerListLayout)
            }
            marketCategoryList.parentUuid = marketNode
            setTrackingAnalyticsScreenName()
        }
    }

    @Subscribe
    fun onSetMarketBanner(setMarketBanner: MarketFragment.SetMarketBanner) {
        val marketBanner = setMarketBanner.get()
        val isImageEmpty: Boolean
        isImageEmpty = if (marketBanner == null) false
        else TextUtils.isEmpty(marketBanner.img)
        val isUrlEmpty: Boolean
        isUrlEmpty = if (marketBanner == null) false
        else TextUtils.isEmpty(marketBanner.url)

        // A null banner leaves both flags false but is still hidden by the first condition; a
        // banner is shown only with both an image and a URL.
        if (marketBanner == null || isImageEmpty || isUrlEmpty) {
            UiUtils.hide(marketBannerLayout)
        } else {
            UiUtils.show(marketBannerLayout)
            this.marketBanner.bindMarketBanner(
                marketBanner, 0,
                setMarketBanner.level
            )
        }
    }

    @Subscribe
    fun onSetTitle(setTitle: MarketFragment.SetTitle) {
        title.text = setTitle.get()
        UiUtils.show(shareMenu)
    }

    /**
     * Reselecting the market tab acts as one back step; the result is not used.
     */
    @Subscribe
    fun onTabReselected(event: MainActivity.OnTabReselected) {
        if (TabFragments.MARKET == event.get()) {
            onBackPressed()
        }
    }

    override fun reset() {
        marketCategoryList.parentUuid = null
        UiUtils.hide(categoryView)
        UiUtils.show(bannerListLayout)
        setTrackingAnalyticsScreenName()
    }

    /**
     * Skipped when a default root item exists, since onFinishInflate already chose the panel from
     * the arguments. Missing keys default to the category list hidden and the banner list shown.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle == null) return

        val defItem = this.getDefaultRootItem()
        val hasDefRootItem = (defItem != null)
        if (hasDefRootItem == true) return

        UiUtils.setVisible(bundle.getBoolean(CATEGORY_LIST_VISIBILITY, false), categoryView)
        UiUtils.setVisible(bundle.getBoolean(BANNER_LIST_VISIBILITY, true), bannerListLayout)

        setTrackingAnalyticsScreenName()
    }

    override fun saveSate(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(CATEGORY_LIST_VISIBILITY, UiUtils.visible(categoryView))
        bundle.putBoolean(BANNER_LIST_VISIBILITY, UiUtils.visible(bannerListLayout))
        return bundle
    }

    /**
     * Names the screen after the visible panel; openScreen runs only when renameScreen returns
     * true.
     */
    private fun setTrackingAnalyticsScreenName() {
        val newScreenName = if (UiUtils.visible(categoryView)) {
            "MarketProductListView"
        } else {
            "MarketRootList"
        }
        if (MKAnalytics.get().renameScreen(this, newScreenName)) {
            MKAnalytics.get().openScreen(this)
        }
    }

    /**
     * Bundle keys shared by saveSate and restoreState.
     */
    companion object {
        private const val BANNER_LIST_VISIBILITY = "BANNER_LIST_VISIBILITY"
        private const val CATEGORY_LIST_VISIBILITY = "CATEGORY_LIST_VISIBILITY"
    }
}
