/*
 * Shows promo filters from FilterController as a ViewPager that scrolls by itself and has a page
 * indicator. Once onFinishInflate has set position, tryInit either hides the view and tears it
 * down, or inflates a new pager with a PromoBannerAdapter and a main-looper handler. Each page
 * selection schedules a delayed scroll message. The handler then moves to the next page, which
 * selects a page again and schedules the next message, so the cycle keeps going. deInit stops this
 * cycle and releases the pager. It runs on detach, whenever the view stops being VISIBLE, and on a
 * PromoBannerShow event carrying false. The view is registered on the event bus only while it is
 * attached to a window.
 */
package ua.telviro.ui.market.banner.pager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.google.common.eventbus.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.market.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.PageIndicator
import ua.telviro.ui.view.RoundedLayout

class MarketPromoBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RoundedLayout(context, attrs), OnPageChangeListener {

    @Inject
    lateinit var filterController: FilterController

    @Inject
    lateinit var bannerController: ScheduledBannerController

    @Inject
    lateinit var baseActivity: BaseActivity

    lateinit var bannerContent: ViewGroup
    var pageIndicator: PageIndicator? = null
    var viewPager: ViewPager? = null
    private var promoFilterItem: FilterItem? = null

    /**
     * While this is null, postScroll does nothing and auto-scroll is off.
     */
    private var mHandler: MyHandler? = null

    class MyHandler(view: MarketPromoBannerView) : Handler(Looper.getMainLooper()) {
        /**
         * The weak reference keeps a queued message from holding the view, and a collected view
         * makes the message a no-op.
         */
        private val mView: WeakReference<MarketPromoBannerView> = WeakReference<MarketPromoBannerView>(view)

        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            if (message.what == SCROLL_MESSAGE_ID) {
                mView.get()?.onNextAutoScroll()
            }
        }
    }

    init {
        ViewScope.viewScope(context).inject(this)
    }

    @Subscribe
    fun onBannerUpdated(promoBannerShow: PromoBannerShow) {
        // A true event is ignored here; only false tears the pager down.
        if (!promoBannerShow.get()) {
            deInit()
        }
    }

    private fun deInit() {
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
        if (viewPager != null) {
            viewPager!!.clearOnPageChangeListeners()
            viewPager!!.setOnPageChangeListener(null)
            viewPager!!.adapter = null
            pageIndicator?.setViewPager(null)
            pageIndicator = null
            viewPager = null
        }
        // Zero count also blocks postScroll until tryInit sets count again.
        count = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        deInit()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bannerContent = findViewById(R.id.banner_content)

        // position is set only if the view is visible at inflate; otherwise tryInit always returns
        // at its first check.
        if (UiUtils.visible(this)) {
            position = VIEW_POSITION
        }
    }

    fun onNextAutoScroll() {
        if (viewPager != null && visibility == VISIBLE) {
            // If the activity isn't resumed or the view isn't shown, the page stays put and the
            // scroll is rescheduled, so the view retries every AUTO_SCROLL_DELAY until it is seen.
            val isActivityResumed = baseActivity.isActivityResumed && isShown
            if (isActivityResumed) {
                val adapter = viewPager!!.adapter as PromoBannerAdapter?
                val nextPosition = viewPager!!.currentItem + 1
                // For a non-empty list the adapter reports Integer.MAX_VALUE, so this usually just
                // advances, e.g. item 4 goes to 5. With a null adapter the limit is 0 and it
                // always goes back to 0.
                if (nextPosition >= (adapter?.count ?: 0)) {
                    viewPager!!.setCurrentItem(0, true)
                } else {
                    viewPager!!.setCurrentItem(nextPosition, true)
                }
            } else {
                postScroll()
            }
        }
    }

    private fun getBannerByPosition(position: Int): FilterItem? {
        if (filterController.getPromoFilters() == null) {
            return null
        }
        val values = filterController.getPromoFilters()?.values ?: return null
        if (values.isEmpty()) {
            return null
        }
        // Pager positions run past the list size, so they are folded back with modulo; with 3
        // banners, position 7 maps to index 1.
        val pos = if (position >= values.size) position % values.size else position
        return values[pos]
    }

    /**
     * Compares the promo values item by item and in order, so a change in length or order counts
     * as different and causes a rebuild.
     */
    private fun isSameBanners(promoBanners: List<FilterItem>): Boolean {
        val filterItems1 = ArrayList<Any?>()
        val filterItems2 = ArrayList<Any?>()
        // This assumes a non-null pager holding a PromoBannerAdapter, which the caller checks
        // first.
        val adapter = viewPager!!.adapter as PromoBannerAdapter
        for (item in adapter.getItems()) {
            filterItems1.add(item?.promo)
        }
        for (item: FilterItem in promoBanners) {
            filterItems2.add(item.promo)
        }
        return filterItems1 == filterItems2
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    private var mCurrentPosition: Int = -1
    override fun onPageSelected(position: Int) {
        // The change event is posted only for a new position, but the scroll is rescheduled on
        // every selection.
        if (mCurrentPosition != position) {
            mCurrentPosition = position
            promoFilterItem = getBannerByPosition(position)
            EventBus.postToUi(OnBannerChangedEvent(position))
        }
        postScroll()
    }

    private fun postScroll() {
        // A single banner never auto-scrolls. Removing the old message first keeps at most one
        // scroll pending.
        if (mHandler != null && count > 1) {
            mHandler!!.removeMessages(SCROLL_MESSAGE_ID)
            if (!baseActivity.isDestroyed && visibility == VISIBLE) {
                mHandler!!.sendEmptyMessageDelayed(SCROLL_MESSAGE_ID, AUTO_SCROLL_DELAY.toLong())
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            deInit()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // A window visibility change reschedules the next scroll.
        postScroll()
    }

    private var count: Int = -1
    private var position: Int = -1

    fun tryInit() {
        val promoFilter = filterController.getPromoFilters()
        val position = position
        if (position < 0) {
            return
        }
        if (position != VIEW_POSITION || promoFilter == null) {
            if (visibility != GONE) {
                visibility = GONE
            }
            deInit()
            return
        }

        val promoBanner = promoFilter.values ?: return
        if (promoBanner.isEmpty()) {
            if(visibility != GONE) {
                deInit()
                visibility = GONE
            }
            return
        }

        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }

        // If the banner list is unchanged, the existing pager and its current page are kept.
        if (viewPager != null && viewPager!!.adapter is PromoBannerAdapter && isSameBanners(promoBanner)) {
            return
        }
        // Starting at 0 means a later selection of page 0 does not post a change event.
        mCurrentPosition = 0
        promoFilterItem = promoBanner.first()
        bannerContent.removeAllViews()
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.promo_market_banner_view, bannerContent, true)

        viewPager = bannerContent.findViewById(R.id.market_promo_viewpager)
        pageIndicator = bannerContent.findViewById(R.id.market_promo_indicator_preview)

        viewPager?.offscreenPageLimit = 1
        // count stores the real number of banners, while the adapter reports Integer.MAX_VALUE.
        this.count = promoBanner.size
        pageIndicator?.setMaxCount(promoBanner.size)
        viewPager?.addOnPageChangeListener(this)
        val adapter = PromoBannerAdapter(context, promoBanner.toMutableList())
        viewPager?.adapter = adapter

        pageIndicator?.setViewPager(viewPager)

        // Pending messages on the old handler are cleared so it can't scroll alongside the new
        // one.
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
        mHandler = MyHandler(this)
        postScroll()
    }

    class OnBannerChangedEvent(position: Int) : EventBus.Event<Int>(position)
    class PromoBannerShow(show: Boolean) : EventBus.Event<Boolean>(show)

    companion object {
        const val VIEW_POSITION = 0
        /**
         * Milliseconds between automatic page changes.
         */
        private const val AUTO_SCROLL_DELAY = 3000
        private const val SCROLL_MESSAGE_ID = 0
    }
}
