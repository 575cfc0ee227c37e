/*
 * Shows a landing-page section that loads a campaign list from the REST path named by the bound
 * section and displays the campaigns as banners in a RecyclerView. Dependencies are injected in
 * onFinishInflate, after the binding is created, and onBindSection returns without loading if
 * injection has not happened yet. While attached to a window, the view listens on the event bus
 * for landing show/hide events and then lets the adapter send analytics. onMeasure limits the
 * height to the screen height, and setMaxHeight can replace that limit later.
 */
package ua.telviro.ui.landing.sections.main.campaign

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.bank.StringUtils3
import com.squareup.otto.Subscribe

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.LandingSectionCurrentCampaigns
import ua.telviro.data.rest.entities.api2.campaign.CampaignListResponse
import ua.telviro.databinding.LandingSectionCurrentCampaignsBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.campaigns.landing.CampaignLandingView
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.BindLandingSection
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.SpacesDoubleItemDecoration
import ua.telviro.utils.DeviceUtils

class CurrentCampaignsSectionView : FrameLayout, BindLandingSection<LandingSectionCurrentCampaigns> {
    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    /**
     * Height limit read by onMeasure. It starts at 0, which turns the override off until init or
     * setMaxHeight stores a positive value.
     */
    private var mScreenHeight = 0


    lateinit var binding: LandingSectionCurrentCampaignsBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun forceStopScroller(){
        binding.landingCurrentCampaignsList.stopScroll()
    }

    /**
     * Reads the display height once, during construction. After that, only setMaxHeight changes
     * the stored limit.
     */
    fun init(context: Context) {
        val displayMetrics = DeviceUtils.getDisplayMetrics(context)
        mScreenHeight = displayMetrics.heightPixels
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This registration pairs with the unregister in onDetachedFromWindow, so bus events reach
        // the view only while it is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created before injection, and both happen before any onBindSection call
        // can use them.
        binding = LandingSectionCurrentCampaignsBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    @Subscribe
    fun onLandingShowHideEvent(onLandingShowHideEvent: CampaignLandingView.OnLandingShowHideEvent?) {
        // The adapter stays null until onNext assigns it, so show/hide events that arrive before
        // the campaigns load are ignored.
        if (binding.landingCurrentCampaignsList?.adapter != null) {
            val adapter = binding.landingCurrentCampaignsList.adapter
            (adapter as CampaignBannerSectionAdapter).setCanSendAnalytics()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // For example, with a limit of 1920 and an incoming height of 2000, the spec becomes
        // AT_MOST 1920 before the children are measured. An incoming height of exactly 1920 is
        // passed through unchanged.
        if (mScreenHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) != mScreenHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mScreenHeight)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mScreenHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Zero, negative and unchanged values are ignored. A new positive value is stored, and
     * requestLayout makes onMeasure apply it.
     */
    fun setMaxHeight(maxHeight: Int) {
        if (mScreenHeight != maxHeight && maxHeight > 0) {
            mScreenHeight = maxHeight
            requestLayout()
        }
    }

    override fun onBindSection(
        landingLoader: LandingLoader,
        section: LandingSectionCurrentCampaigns,
        position: Int
    ) {
        // A null or empty API path hides the section without sending a request.
        if (section.api.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // Without injection the method returns early, leaving the section visible and empty.
        if (!this::restApi.isInitialized) {
            return
        }
        // The path is passed through stripDelimiter with "/" before the request. The request runs
        // on the IO scheduler, and results are delivered on the main thread so the views can be
        // touched safely.
        restApi.getLandingCampaigns(section.api?.let { StringUtils3.stripDelimiter(it, "/") })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CampaignListResponse> {
                override fun onCompleted() {}
                // Errors are dropped, so a failed request leaves the section in its current state.
                override fun onError(e: Throwable) {}
                override fun onNext(campaigns: CampaignListResponse) {
                    // A null or empty item list hides the section in the else branch.
                    if (campaigns.items != null && !campaigns.items.isEmpty()) {
                        with(binding.landingCurrentCampaignsList) {
                            this.setHasFixedSize(false)
                            // On tablets the grid has two spans, and position 0 spans both. Item 0
                            // fills a full row, then items 1 and 2 share the next row.
                            if (DeviceUtils.isTablet(this.context)) {
                                val gridLayoutManager =
                                    CompleteVisibleScrollGridLayoutManager(
                                        this@CurrentCampaignsSectionView,
                                        2
                                    )


                                gridLayoutManager.isItemPrefetchEnabled = false
                                gridLayoutManager.spanSizeLookup =
                                    object :
                                        GridLayoutManager.SpanSizeLookup() {
                                        override fun getSpanSize(position: Int): Int {
                                            if (position == 0) {
                                                return 2
                                            }
                                            return 1
                                        }
                                    }
                                this.layoutManager = gridLayoutManager
                                val spacingPx = this.resources.getDimensionPixelSize(
                                    R.dimen.campaigns_columns_divider_width
                                )
                                this.addItemDecoration(SpacesDoubleItemDecoration(spacingPx))
                            } else {
                                // On other devices there is a single column, so each banner takes
                                // its own row.
                                val layoutManager = CompleteVisibleScrollGridLayoutManager(
                                    this@CurrentCampaignsSectionView,
                                    1
                                )
                                this.layoutManager = layoutManager
                            }
                            // The cast requires the response list to be an ArrayList at runtime.
                            val campaignList = campaigns.items as ArrayList<Campaign>
                            // The adapter also receives the section title and the landing name
                            // from the loader.
                            adapter = CampaignBannerSectionAdapter(campaignList, section.title,
                                landingLoader.landingName)
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            })
    }
}
