/*
 * Shows the banners currently available from the injected scheduled controller in a ViewPager with
 * a page indicator, and advances the pages automatically with a Handler timer. tryInit builds the
 * pager only when the assigned position is VIEW_POSITION and there are banners, and deInit tears
 * down the handler, listeners and adapter. Attach, detach, setPosition and event-bus messages
 * decide which of the two runs. Selecting a page updates currentPosition and currentBanner and
 * restarts the timer, which waits longer for video banners. Video state events pause the timer,
 * restart it or scroll at once, and page scrolls record impressions and push analytics data.
 */
package ua.telviro.ui.campaigns.baner

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.banner.BannerController
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.ViewScope
import ua.telviro.ui.campaigns.baner.BannerVideoView.OnVideoBannerStateChangedEvent
import ua.telviro.ui.campaigns.baner.BannerVideoView.OnVideoBannerStateChangedEvent.State
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.PageIndicator
import ua.telviro.ui.view.RoundedLayout
import ua.telviro.utils.AnalyticsUtils

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RoundedLayout(context, attrs), ViewPager.OnPageChangeListener {
    var viewPager: ViewPager? = null
    var pageIndicator: PageIndicator? = null
    /**
     * Number of banners bound to the pager; postScroll does nothing while it is 1 or less, and
     * deInit resets it to 0.
     */
    private var count = -1
    /**
     * Slot assigned by onFinishInflate or setPosition; -1 means no slot yet, so tryInit returns at
     * once.
     */
    private var position = -1
    /**
     * Index of the selected pager page; video events are ignored unless their position matches it.
     */
    private var currentPosition = -1
    private var currentBanner: Baner? = null
	@Inject
    lateinit var baseActivity: BaseActivity
	@Inject
    lateinit var bannerController: ScheduledBannerController

    /**
     * Injection runs in the initializer, before onFinishInflate or attach, so the lateinit fields
     * are set before tryInit reads them.
     */
    init {
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Non-null only between a successful build in tryInit and the next deInit; callers treat null
     * as "auto-scroll stopped".
     */
    private var handler: Handler? = null

    private lateinit var bannerContent: ViewGroup

    override fun onFinishInflate() {
        super.onFinishInflate()

        bannerContent = findViewById(R.id.banner_content)

        if (UiUtils.visible(this)) {
            position = VIEW_POSITION
            tryInit()
        }
    }

    private fun deInit() {
        if (handler != null) {
            // A null token removes every pending message, so a torn-down view gets no further
            // onNextAutoScroll calls.
            handler!!.removeCallbacksAndMessages(null)
        }

        handler = null

        if (viewPager != null) {
            viewPager!!.clearOnPageChangeListeners()
            viewPager!!.setOnPageChangeListener(null)
            viewPager!!.adapter = null
        }

        if (pageIndicator != null) {
            pageIndicator!!.setViewPager(null)
        }

        pageIndicator = null
        viewPager = null
        count = 0
    }

    private fun getBannerByPosition(position: Int): Baner? {
        val banners = bannerController.availableBanners

        if (banners.isEmpty()) {
            return null
        }

        // Wraps large indices with modulo; for example, position 5 with 3 banners gives index 2.
        return banners[if (position >= banners.size) position % banners.size else position]
    }

    private fun postScroll() {
        if (handler == null) {
            return
        }

        if (count <= 1) {
            return
        }

        // Drops any pending scroll first so only one timer message is queued at a time.
        handler!!.removeMessages(SCROLL_MESSAGE_ID)

        if (!baseActivity.isDestroyed && visibility == VISIBLE) {
            val hasVideo = currentBanner != null && !android.text.TextUtils.isEmpty(currentBanner!!.video_mobile_url)
            // The delay is 10000 ms when the current banner has a video_mobile_url, otherwise 3000
            // ms.
            val delay = (if (hasVideo) AUTO_SCROLL_LONG_DELAY else AUTO_SCROLL_DELAY).toLong()

            handler!!.sendEmptyMessageDelayed(SCROLL_MESSAGE_ID, delay)
        }
    }

    private fun tryInit() {
        // View visibility by position
        if (position < 0) {
            return
        }

        // Any other slot hides the view and releases the pager and the timer.
        if (position != VIEW_POSITION) {
            if (visibility != GONE) {
                visibility = GONE
            }
            deInit()
            return
        }

        // available banners
        val banners = bannerController.availableBanners

        if (banners.isEmpty()) {
            // Teardown and hiding happen only on the transition to GONE; an already hidden view
            // just returns.
            if (visibility != GONE) {
                deInit()
                visibility = GONE
            }
            return
        }

        // check view visibility
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }

        (viewPager?.adapter as? BannerAdapter)?.let {
            // If the bound adapter already holds an equal list, nothing is rebuilt, so the current
            // page and timer are kept.
            if(it.items == banners) return
        }

        // A fresh adapter starts at page 0, so the tracked position and banner are reset to the
        // first item.
        currentPosition = 0
        currentBanner = banners.iterator().next()

        // The old pager layout is removed before a new one is inflated into the container.
        bannerContent.removeAllViews()
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.baner_view, bannerContent, true)

        viewPager = bannerContent.findViewById<View>(R.id.viewpager) as ViewPager?

        pageIndicator = bannerContent.findViewById<View>(R.id.indicator_preview) as PageIndicator?
        if (viewPager != null) {
            viewPager!!.offscreenPageLimit = 1
            viewPager!!.addOnPageChangeListener(this)
            viewPager!!.adapter = BannerAdapter(viewPager!!.context, banners)
        }

        count = banners.size
        if (pageIndicator != null) {
            pageIndicator!!.setMaxCount(banners.size)
            pageIndicator!!.setViewPager(viewPager)
        }

        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }

        // A new handler is created only after the old one's messages are cleared; it holds the
        // view weakly.
        handler = ScrollHandler(this)

        postScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered while attached so banner and video events reach the subscribers;
        // onDetachedFromWindow unregisters.
        EventBus.register(this)

        tryInit()
    }

    @Subscribe
    fun onBannerUpdated(bannerUpdated: BannerController.BannerUpdated?) {
        if (isShown) {
            // deInit nulls viewPager first, so tryInit cannot take the same-list shortcut and
            // always rebuilds.
            deInit()
            tryInit()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.unregister(this)

        deInit()
    }

    fun onNextAutoScroll() {
        val vp = viewPager ?: return
        if (visibility != VISIBLE) {
            return
        }

        if (baseActivity.isActivityResumed && isShown) {
            val current = vp.currentItem + 1
            val adapter = vp.adapter as? BannerAdapter
            // Wraps to the first page at the end; with 3 pages and currentItem 2, current becomes
            // 3 >= 3, so next is 0. The page change then calls onPageSelected, which restarts the
            // timer.
            val next = if (current >= (adapter?.count ?: 0)) 0 else current
            vp.setCurrentItem(next, true)
        } else {
            // While the activity is not resumed or the view is hidden, the scroll is postponed by
            // another delay instead of being dropped.
            postScroll()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    {
        // The first scroll event for a banner adds it to showedBanners and sends one impression
        // with a 1-based position.
        if (!bannerController.showedBanners.contains(currentBanner) && currentBanner != null)
        {
            bannerController.showedBanners.add(currentBanner!!)
            val analyticsHelper: AnalyticsUtils.GtmHelper = AnalyticsUtils.getHelper()
            analyticsHelper.pushBaner(context, currentPosition + 1, currentBanner)
        }

        if (isShown)
        {
            currentBanner?.let {
                MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BANNER", it))
            }
            var currentPos = currentPosition
            val listSize = bannerController.showedBanners.size

            // Wraps the position by the number of shown banners; for example, currentPosition 4
            // with 3 shown gives 1.
            if (currentPos > listSize - 1) {
                currentPos %= listSize
            }

            currentBanner?.let {
                MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BANNER_POSITION", currentPos)).pushEvent(EventType.BANNER_SHOW, it.id.toString())
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // check if need pus event
        if (currentPosition != position) {
            currentPosition = position
            currentBanner = getBannerByPosition(position)
            EventBus.postToUi(OnBannerChangedEvent(position))
        }

        // The timer restarts on every selection, so the delay counts from the latest page change.
        postScroll()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    @Subscribe
    fun onVideoBannerStateChangedEvent(event: OnVideoBannerStateChangedEvent) {
        // Load stops the timer while the current page's video loads, Error goes back to the normal
        // delay, and End scrolls at once.
        when (event.get()) {
            State.Load ->
            {
                if (handler == null
                        || baseActivity.isDestroyed
                        || visibility != VISIBLE
                        || currentPosition != event.position)
                    return

                handler!!.removeMessages(SCROLL_MESSAGE_ID)
            }

            State.Error -> postScroll()

            State.End ->
            {
                if (handler == null
                        || baseActivity.isDestroyed
                        || visibility != VISIBLE
                        || count <= 1
                        || currentPosition != event.position)
                    return

                // With no delay, onNextAutoScroll runs as soon as the message is handled.
                handler!!.sendEmptyMessage(SCROLL_MESSAGE_ID)
            }

            else -> {
                /* no-op */
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // postScroll itself checks the view's visibility and whether the activity is destroyed
        // before it schedules anything.
        postScroll()
    }

    fun setPosition(position: Int) {
        // A position other than VIEW_POSITION makes tryInit hide the view.
        this.position = position
        tryInit()
    }

    class OnBannerChangedEvent(position: Int) : EventBus.Event<Int?>(position)
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, here
     * the thread running tryInit.
     */
    class ScrollHandler(view: BannerView) : Handler() {
        private val viewRef: WeakReference<BannerView?>

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // If the view has been garbage-collected, the weak reference is empty and the
                // message is ignored.
                SCROLL_MESSAGE_ID -> viewRef.get()?.onNextAutoScroll()
                else -> {}
            }
        }

        init {
            viewRef = WeakReference<BannerView?>(view)
        }
    }

    @Subscribe
    fun onBannerUpdated(bannerShow: BannerController.BannerShow) {
        // True rebuilds through tryInit; false only tears down and leaves the visibility
        // unchanged.
        if (bannerShow.get()) {
            tryInit()
        } else {
            deInit()
        }
    }

    companion object {
        private const val SCROLL_MESSAGE_ID = 0
        /**
         * Delays are in milliseconds.
         */
        private const val AUTO_SCROLL_DELAY = 3 * 1000
        private const val AUTO_SCROLL_LONG_DELAY = 10 * 1000

        /**
         * Of these slot constants, this class only reads VIEW_POSITION.
         */
        const val VIEW_POSITION_LANDSCAPE: Int        = 0
        const val VIEW_POSITION_LANDSCAPE_BANNER: Int = 0
        const val VIEW_POSITION_LANDSCAPE_STORY: Int  = 1
        const val VIEW_POSITION_PORTRAIT: Int         = 1

        const val VIEW_POSITION: Int = 0
        const val VIEW_STORY: Int    = 1
    }
}
