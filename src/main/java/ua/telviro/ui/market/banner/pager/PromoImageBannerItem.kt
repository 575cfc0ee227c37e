/*
 * An image view that shows one promo banner taken from a filter item and opens that banner's link
 * when tapped. bindBanner is the entry point: it keeps the item and position, and bind turns a
 * relative link into an absolute URL on the shop host, passes it through UrlHelper, registers the
 * click listener and loads the rebuilt image URL. The dispatcher and controller are injected in
 * onFinishInflate through the activity's view scope, so the view must be inflated from XML before
 * onClick uses them.
 */
package ua.telviro.ui.market.banner.pager

import android.annotation.SuppressLint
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
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem
import ua.telviro.ui.view.GeneralActivityViewScope
import ua.telviro.ui.view.WidthBasedImageView
import ua.telviro.ui.webview.UrlHelper
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ImageUrlRebuilder

class PromoImageBannerItem
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
: WidthBasedImageView(context, attrs, defStyleAttr), View.OnClickListener {

    @Inject lateinit var bannerController: ScheduledBannerController

    @Inject lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    private var mLinkUrl: String? = null
    private var mPosition: Int = 0
    private var mLevel = UNSET_LEVEL

    var mFilterItem: FilterItem? = null


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bind(img: String?, url: String?) {

        if (mPlaceholder == null) {
            // The placeholder drawable is loaded once per view and reused on later binds.
            mPlaceholder = getContext().resources.getDrawable(R.drawable.placeholder_image)
        }

        val imageUrl = ImageUrlRebuilder.rebuild(img, -1)
        mLinkUrl = url

        // A null or empty url leaves mLinkUrl empty, so onClick does nothing for this banner.
        // Because the check has passed, the !! below cannot fail.
        if (!TextUtils.isEmpty(url)) {
            if (!mLinkUrl!!.startsWith("http")) {
                mLinkUrl = if (!mLinkUrl!!.startsWith("/")) {
                    "https://shop.example/$mLinkUrl"
                } else {
                    "https://shop.example$mLinkUrl"
                }
            }
            mLinkUrl = UrlHelper.getUrlWithBare(Uri.parse(mLinkUrl)).toString()
            setOnClickListener(this)
        }
        setImageUrl(imageUrl)
    }

    fun bindBanner(filterItem: FilterItem?, position: Int) {
        // If the item or its promo is null, nothing changes and the view keeps its previous
        // banner.
        filterItem?.let {
            it.promo?.let {
                mFilterItem = filterItem
                mPosition = position
                bind(it.image, it.url)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloads the last requested image when the view is attached again, for example after a
        // recycled view returns to the window.
        val imageUrl = mOriginImageUrl
        imageUrl?.let {
            setImageUrl(it)
        }
    }

    override fun onClick(v: View) {
        if (context != null && !TextUtils.isEmpty(mLinkUrl)) {
            mDeepLinkDispatcher.start(mLinkUrl)
            var bannerPosition = mPosition
            // Positions past the controller's list are wrapped, so 7 with 5 banners reports 2. The
            // isEmpty check avoids a modulo by zero.
            if (bannerPosition > (bannerController.banners.size - 1) && !bannerController.banners.isEmpty()) {
                bannerPosition = mPosition % bannerController.banners.size
            }
            MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BANNER_POSITION", bannerPosition)).pushEvent(EventType.BANNER_CLICK)
            if (mLevel != UNSET_LEVEL) {
                AnalyticsUtils.getHelper().pushClickMarketBanner(context, mLevel)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection happens here, after inflation, so bannerController and mDeepLinkDispatcher are
        // uninitialised in a view built only in code.
        GeneralActivityViewScope.viewScope(getContext()).inject(this)
    }

    companion object {
        const val UNSET_LEVEL = -1
    }
}
