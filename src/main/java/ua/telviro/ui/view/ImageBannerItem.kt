/*
 * Shows a banner image that, when it carries a link, opens that link through the deep-link
 * dispatcher and reports the click to analytics. Each bindBanner or bindMarketBanner call stores
 * the banner, list position and optional market level, then passes the image and link to bind.
 * bind normalizes the link and registers the view as its own click listener. onClick uses the
 * injected bannerController and mDeepLinkDispatcher, which are filled in onFinishInflate.
 */
package ua.telviro.ui.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.ui.webview.UrlHelper
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ImageUrlRebuilder

class ImageBannerItem : WidthBasedImageView, View.OnClickListener {

    companion object {
        /**
         * Means no market level was bound; onClick skips the market-banner event while mLevel
         * holds this value.
         */
        const val UNSET_LEVEL = -1
    }

    @Inject
    lateinit var bannerController: ScheduledBannerController

    private var mPosition: Int = 0
    private var mBanner: Baner? = null
    private var mLevel = UNSET_LEVEL
    private var mLinkUrl: String? = null

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * A link without an "http" prefix gets the site root put in front: "/promo" is joined
     * directly, while "promo" gets a slash between. An empty or null url still overwrites
     * mLinkUrl, so onClick then does nothing.
     */
    private fun bind(img: String?, url: String?) {
        if (mPlaceholder == null) {
            mPlaceholder = context.resources.getDrawable(R.drawable.placeholder_image)
        }
        val imgUrl = ImageUrlRebuilder.rebuild(img, -1)
        mLinkUrl = url

        if (!TextUtils.isEmpty(url)) {
            // relative links are resolved against the site root
            mLinkUrl = mLinkUrl?.let {
                if (!it.startsWith("http")) {
                    (if (it.startsWith("/")) "https://shop.example" else "https://shop.example/") + it
                } else {
                    it
                }
            }
            mLinkUrl = UrlHelper.getUrlWithBare(mLinkUrl?.let { Uri.parse(it) }).toString()
            setOnClickListener(this)
        }

        setImageUrl(imgUrl)
    }

    fun bindBanner(banner: Baner, position: Int, level: Int) {
        mLevel = level
        mBanner = banner
        mPosition = position
        bind(banner.image, banner.link)
    }

    fun bindMarketBanner(banner: MarketNode.MarketBanner?, position: Int, level: Int) {
        mLevel = level
        mPosition = position
        // Market banners are not Baner objects, so any Baner from an earlier bind is dropped and
        // the click analytics receive null.
        mBanner = null
        bind(banner?.img, banner?.url)
    }

    /**
     * This overload leaves mLevel as it was, so a level from an earlier bind still triggers the
     * market-banner event.
     */
    fun bindBanner(banner: Baner?, position: Int) {
        mBanner = banner
        mPosition = position
        bind(banner?.image, banner?.link)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each time the view is attached again, it requests the last original image url again, if
        // there is one.
        mOriginImageUrl?.let(::setImageUrl)
    }

    override fun onClick(v: View) {
        if (context != null && !TextUtils.isEmpty(mLinkUrl)) {
            mDeepLinkDispatcher.start(mLinkUrl)
            AnalyticsUtils.getHelper().pushClickBanner(v.context, mBanner, mPosition)
            val mkAnalytics = MKAnalytics.get()
            mkAnalytics.putData(MKAnalytics.mapOf("CH_BANNER", mBanner))
            // wrap the position into the range of scheduled banners
            val position = mPosition.let {
                if (bannerController.banners.isNotEmpty() && it > (bannerController.banners.size - 1)) it % bannerController.banners.size
                else it
            }
            MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BANNER_POSITION", position))
                .pushEvent(EventType.BANNER_CLICK)

            if (mLevel != UNSET_LEVEL) {
                AnalyticsUtils.getHelper().pushClickMarketBanner(context, mLevel)
            }
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fills the @Inject fields; a click before this runs would touch uninitialized lateinit
        // properties.
        GeneralActivityViewScope.viewScope(context).inject(this)
    }
}
