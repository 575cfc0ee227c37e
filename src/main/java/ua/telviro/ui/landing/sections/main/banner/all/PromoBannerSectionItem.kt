/*
 * A card that shows one promo banner image and, when the banner has a link, records a click event
 * and opens that link. onFinishInflate binds the layout and injects the deep link dispatcher, so
 * bind relies on inflation having finished. On a click, the dispatcher gets the link first, and a
 * web view page opens it only if the dispatcher does not handle it.
 */
package ua.telviro.ui.landing.sections.main.banner.all

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.databinding.PromoBannerSectionItemHolderBinding
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.webview.WebViewFragment

import unnamed.CompatHelpers

@StabilityInferred(parameters = 0)
open class PromoBannerSectionItem : CardView {

    lateinit var binding: PromoBannerSectionItemHolderBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(
        context, attrs, defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PromoBannerSectionItemHolderBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Called first in bind with the position; here it does nothing, but subclasses may override
     * it.
     */
    open fun hideFirstItem(position: Int) = Unit

    fun bind(baner: Baner, position: Int) {
        hideFirstItem(position)
        // setImageUrl is skipped when the URL equals the view's originImageUrl, so rebinding the
        // same banner keeps the current image.
        if (baner.image != binding.promoBannerImageView.originImageUrl) binding.promoBannerImageView.setImageUrl(baner.image)
        if (!baner.link.isNullOrEmpty()) {
            setOnClickListener {
                val analytics = MKAnalytics.get()
                // Adds the banner, and then its position, to the analytics data before
                // BANNER_CLICK is pushed.
                val analyticsWithBanner = CompatHelpers.putAnalyticsData(MKAnalytics.Companion, arrayOf<Any>("CH_BANNER", baner), analytics)
                CompatHelpers.putAnalyticsData(MKAnalytics.Companion, arrayOf<Any>("CH_BANNER_POSITION", position), analyticsWithBanner)
                    .pushEvent(EventType.BANNER_CLICK)
                val uri = Uri.parse(baner.link)
                // A false result means the dispatcher did not start the link, so it opens in a web
                // view instead.
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) WebViewFragment.show(context, baner.link)
            }
        } else {
            // Removes any listener left from an earlier banner when this view is rebound to a
            // banner without a link.
            setOnClickListener(null)
        }
    }
}
