/*
 * Shows a landing-page section that loads banners from the REST API and lists them in a
 * RecyclerView, either as a one-item grid or as a horizontal carousel. On phones the carousel
 * snaps one page at a time and advances itself: sendScrollEvent posts a delayed message to
 * ScrollHandler, which calls onNextScroll, and once the scroll settles the idle listener records
 * the new center, posts a banner-change event, sends analytics and schedules the next advance.
 * Event-bus callbacks, received only while the view is attached, stop or restart that timer when
 * the fragment, the landing or a video banner changes state. onFinishInflate must run before
 * binding, and onBindSection starts the load.
 */
package ua.telviro.ui.landing.sections.main.banner

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bank.StringUtils3
import com.squareup.otto.Subscribe
import javax.inject.Inject
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.LandingSectionBanner
import ua.telviro.data.rest.entities.api2.campaign.BannerListResponse
import ua.telviro.databinding.LandingSectionPromoBannerBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.campaigns.landing.CampaignLandingView
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.BindLandingSection
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerSectionAdapter
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerVideoView
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerVideoView.OnVideoBannerStateChangedEvent
import ua.telviro.ui.landing.sections.main.banner.grid.PromoGridBannerSectionAdapter
import ua.telviro.ui.landing.sections.main.banner.model.VideoPause
import ua.telviro.ui.landing.sections.main.banner.model.VideoPauseChangeBanner
import ua.telviro.ui.main.BaseFragment
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.TinyDB

class PromoBannerSectionView : LinearLayout, BindLandingSection<LandingSectionBanner> {

    // Advances the banner carousel when a delayed scroll message arrives
    class ScrollHandler(private val promoBannerSectionView: PromoBannerSectionView): Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only messages tagged with SCROLL_MESSAGE_ID advance the carousel, so removing that
            // tag cancels any pending advance.
            if (msg.what == SCROLL_MESSAGE_ID) {
                promoBannerSectionView.onNextScroll()
            }
        }
    }

    class OnBannerChangedEvent(videoPauseChangeBanner: VideoPauseChangeBanner) : EventBus.Event<VideoPauseChangeBanner>(videoPauseChangeBanner)

    @field:Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @field:Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @field:Inject
    lateinit var restApi: RestApi

    lateinit var binding: LandingSectionPromoBannerBinding

    /**
     * Starts at -1 so that the first settle, even at position 0, counts as a change.
     */
    private var centerPosition: Int

    /**
     * Gates sendScrollEvent; onBindSection sets it to true, and landing show/hide events set it by
     * comparing landing names.
     */
    private var isShownSection: Boolean

    /**
     * Stays null until onBindSection, and while it is null the scroll listeners, pausePlay and
     * resumePlay post nothing.
     */
    private var landingName: String? = null

    /**
     * Non-null only while auto-advance is enabled; several callbacks test it to decide whether to
     * reschedule.
     */
    private var scrollHandler: ScrollHandler? = null

    /**
     * Assigned only on phones, so on tablets sendScrollEvent and onNextScroll never schedule or
     * scroll.
     */
    private var snapHelper: SnapHelper? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        this.centerPosition = -1
        this.isShownSection = false
    }

    /**
     * Installs the layout manager and one scroll listener: a PagerSnapHelper with an idle-state
     * listener on phones, or a per-scroll listener on tablets.
     */
    private fun initView(linearLayoutManager: LinearLayoutManager) {
        val isTablet = DeviceUtils.isTablet(context)
        binding.promoBannersRecyclerView.layoutManager = linearLayoutManager
        binding.promoBannersRecyclerView.isNestedScrollingEnabled = false
        if (!isTablet) {
            val pagerSnapHelper = PagerSnapHelper()
            snapHelper = pagerSnapHelper
            pagerSnapHelper.attachToRecyclerView(binding.promoBannersRecyclerView)
            binding.promoBannersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Looks up the snapped view on every scroll-state change, not only when the
                    // list goes idle.
                    val centerView = snapHelper!!.findSnapView(linearLayoutManager)
                    val position = linearLayoutManager.getPosition(centerView!!)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example: centerPosition is -1 and a swipe settles on item 2, so it
                        // becomes 2 and the event, analytics and next timer follow; a later idle
                        // state still on item 2 does nothing.
                        if (centerPosition != position) {
                            centerPosition = position
                            landingName?.let {
                                EventBus.postToUi(PromoBannerVideoView.OnLandingBannerChangedEvent(VideoPauseChangeBanner(position, it)))
                                sendShowBannerCHAnalytics(position)
                                // Restarts the timer from the newly centered banner, so a manual
                                // swipe resets the auto-advance delay.
                                sendScrollEvent()
                            }
                        }
                    }
                }
            })
        } else binding.promoBannersRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (linearLayoutManager != null) {
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        landingName?.let {
                            // On tablets every scroll callback reports the first completely
                            // visible item, with no check for a repeated position.
                            val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                            EventBus.postToUi(PromoBannerVideoView.OnLandingBannerChangedEvent(VideoPauseChangeBanner(position, it)))
                        }
                    }
                }
            }
        )
    }

    /**
     * Clears the pending advance and drops the handler, which makes later checks treat
     * auto-advance as switched off.
     */
    private fun removeScroller() {
        scrollHandler?.let {
            it.removeMessages(SCROLL_MESSAGE_ID)
            scrollHandler = null
        }
    }

    /**
     * Does nothing when a handler already exists, so repeated calls keep the same handler.
     */
    fun createScroller() {
        if (scrollHandler == null) scrollHandler = ScrollHandler(this)
    }

    /**
     * Bus events are received only between attach and detach; detaching also stops auto-advance.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        removeScroller()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding has to exist before any other method touches the views, and injection fills
        // restApi and the dispatcher fields.
        binding = LandingSectionPromoBannerBinding.bind(this)
        ViewScope.viewScope(context!!).inject(this)
    }

    @Subscribe
    fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // isShown also needs every ancestor to be visible and the view to be attached; in any
        // other case the handler is removed entirely.
        if (event.isShow && isShown) {
            createScroller()
            sendScrollEvent()
        } else {
            removeScroller()
        }
    }

    @Subscribe
    fun onLandingShowHideEvent(event: CampaignLandingView.OnLandingShowHideEvent) {
        // Without a landing name the flag keeps its previous value.
        landingName?.let { isShownSection = it == event.get() }
        // Hiding cancels only the pending message and keeps the handler, so a later show can
        // reschedule the timer.
        if (scrollHandler != null) {
            if (!isShownSection) scrollHandler!!.removeMessages(SCROLL_MESSAGE_ID)
            else sendScrollEvent()
        }
    }

    /**
     * Example with 4 banners snapped at index 3: current becomes 4, which is at least itemCount,
     * so it wraps to 0. The method does not reschedule; the idle listener does that once the
     * scroll settles on a new position.
     */
    fun onNextScroll() {
        if (binding.promoBannersRecyclerView != null && binding.promoBannersRecyclerView.layoutManager != null && binding.promoBannersRecyclerView.adapter != null) {
            val layoutManager = binding.promoBannersRecyclerView.layoutManager
            val v = snapHelper?.findSnapView(layoutManager)
            if (v != null) {
                val position = layoutManager?.getPosition(v)
                if (position != null) {
                    var current = position + 1
                    // A grid adapter means a single banner, so there is nothing to advance to.
                    if (binding.promoBannersRecyclerView.adapter !is PromoBannerSectionAdapter) return
                    val adapter = binding.promoBannersRecyclerView.adapter as PromoBannerSectionAdapter?
                    if (current >= adapter!!.itemCount) {
                        current = 0
                    }
                    binding.promoBannersRecyclerView.smoothScrollToPosition(current)
                }
            }
        }
    }

    @Subscribe
    fun onVideoBannerStateChangedEvent(event: OnVideoBannerStateChangedEvent) {
        when (event.get()) {
            // When the video ends while muted or on a tablet, the pending advance is cancelled and
            // the video seeks back to 0; otherwise the carousel moves on at once.
            OnVideoBannerStateChangedEvent.State.End -> if (scrollHandler != null) {
                val isMute = context?.let { TinyDB(it) }?.getBoolean("is_mute")
                val isTablet = DeviceUtils.isTablet(context)
                if (isMute!! || isTablet) {
                    if (scrollHandler != null) scrollHandler!!.removeMessages(SCROLL_MESSAGE_ID)
                    EventBus.postToUi(PromoBannerVideoView.OnSeekToEvent(0))
                } else onNextScroll()
            }
            // A failed video skips straight to the next banner and drops its pending timer.
            OnVideoBannerStateChangedEvent.State.Error -> if (scrollHandler != null) {
                scrollHandler!!.removeMessages(SCROLL_MESSAGE_ID)
                onNextScroll()
            }
            else -> {
            }
        }
    }

    /**
     * Cancels the pending advance but keeps the handler, so resumePlay can restart the timer.
     */
    fun pausePlay() {
        landingName?.let {
            EventBus.postToUi(CampaignLandingView.OnBannerShowHideEvent(VideoPause(false, it)))
            scrollHandler?.removeMessages(SCROLL_MESSAGE_ID)
        }
    }

    /**
     * Reschedules only when a handler exists, so resuming never enables auto-advance on its own.
     */
    fun resumePlay() {
        landingName?.let {
            EventBus.postToUi(CampaignLandingView.OnBannerShowHideEvent(VideoPause(true, it)))
            scrollHandler?.let { sendScrollEvent() }
        }
    }

    /**
     * Only phone carousels with a handler and a snap helper get a timer. The position comes from
     * the snapped view, or 0 when none is found, and the delay is the adapter's getScrollDelay for
     * that position. Example: snapped at 2 with a delay of 5000 means onNextScroll runs about 5000
     * ms later and scrolls to 3.
     */
    fun sendScrollEvent() {
        if (isShownSection) {
            if (!DeviceUtils.isTablet(context)) {
                val recyclerView = binding.promoBannersRecyclerView
                if (snapHelper != null && scrollHandler != null && binding.promoBannersRecyclerView != null && recyclerView.adapter != null && recyclerView.adapter is PromoBannerSectionAdapter && recyclerView.layoutManager != null) {
                    val currentPosition = snapHelper!!.findSnapView(recyclerView.layoutManager)
                        ?.let { recyclerView.layoutManager!!.getPosition(it) }
                            ?: 0
                    val msg = Message()
                    msg.what = SCROLL_MESSAGE_ID
                    msg.arg1 = currentPosition
                    val adapter = recyclerView.adapter as PromoBannerSectionAdapter
                    val timeOut = adapter.getScrollDelay(currentPosition)
                    // Removing first keeps at most one advance message pending.
                    scrollHandler?.removeMessages(SCROLL_MESSAGE_ID)
                    scrollHandler?.sendMessageDelayed(msg, timeOut)
                }
            }
        }
    }

    /**
     * Finds the banner through whichever of the two adapter types is set; no event is pushed when
     * no banner is found. The event key is the landing name followed by the banner id, and it
     * relies on landingName having been set by onBindSection.
     */
    fun sendShowBannerCHAnalytics(position: Int) {
        var baner: Baner? = null
        if (binding.promoBannersRecyclerView != null && binding.promoBannersRecyclerView.adapter != null) {
            when (val adapter = binding.promoBannersRecyclerView.adapter) {
                is PromoGridBannerSectionAdapter -> {
                    baner = adapter.getBannerByPosition(position)
                }
                is PromoBannerSectionAdapter ->{
                    baner = adapter.getBannerByPosition(position)
                }
            }
        }
        if (baner != null) {
            val banner = baner
            MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BANNER", banner))
                .putData(MKAnalytics.mapOf("CH_BANNER_POSITION", position))
                .pushEvent(EventType.BANNER_SHOW, "${landingName!!}${banner.id}")
        }
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionBanner, position: Int) {
        // A loader without a landing name gives an empty string, which still lets the null-guarded
        // listeners run.
        landingName = landingLoader.landingName ?: ""
        isShownSection = true
        if (!section.title.isNullOrEmpty()) {
            binding.bannerTitle.visibility = VISIBLE
            binding.bannerTitle.setText(section.title)
        }
        // A section without an API path is hidden and loads nothing.
        if (section.api.isNullOrEmpty()) {
            visibility = GONE
        } else {
            // Returns before any request when injection has not filled restApi.
            if (!this::restApi.isInitialized) {
                return
            }

            // The path goes through StringUtils3.trimDelimiter with "/", the request runs on the
            // io scheduler and results arrive on the main thread. onError is empty, so a failed
            // load leaves the section unchanged.
            restApi.getLandingBanners(section.api?.let { StringUtils3.trimDelimiter(it, "/") })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<BannerListResponse> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {}

                    override fun onNext(response: BannerListResponse) {
                        val context = context
                        val banners: ArrayList<Baner> = ArrayList<Baner>()
                        banners.addAll(response.items)
                        // One banner on a phone uses a one-column grid and the grid adapter, so
                        // sendScrollEvent never schedules an advance for it.
                        if (banners.size == 1 && !DeviceUtils.isTablet(context)) {
                            val layoutManager = GridLayoutManager(context, banners.size)
                            initView(layoutManager)
                            binding.promoBannersRecyclerView.adapter =
                                PromoGridBannerSectionAdapter(
                                    banners,
                                    landingLoader.landingName ?: "",
                                    context
                                )
                        } else if (banners.isNotEmpty()) {
                            // A detached view gets no handler here; onFragmentShowHideEvent can
                            // create one later.
                            if (isAttachedToWindow) createScroller()
                            val layoutManager = LinearLayoutManager(context)
                            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                            initView(layoutManager)
                            binding.promoBannersRecyclerView.adapter =
                                PromoBannerSectionAdapter(
                                    banners,
                                    landingLoader.landingName ?: "",
                                    context
                                )
                            // Starts the first timer once the carousel adapter is in place.
                            sendScrollEvent()
                        } else {
                            visibility = GONE
                        }
                        // Reports the banner at position 0 as shown for every response, whichever
                        // layout was chosen.
                        sendShowBannerCHAnalytics(0)
                    }

                })


        }
    }

    companion object {
        /**
         * The one message tag used to schedule and cancel carousel advances.
         */
        private const val SCROLL_MESSAGE_ID = 0
    }
}
