/*
 * A promo banner tile that shows the banner image. When the banner has a link, a click reports the
 * event to analytics and opens the link as a deep link or in a web view. The view binding and the
 * injected DeepLinkDispatcher are set up in onFinishInflate, so bind must only be called on an
 * inflated instance.
 */
package ua.telviro.ui.landing.sections.main.banner.grid

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.databinding.PromoBannerSectionSingleItemHolderBinding
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import unnamed.CompatHelpers

@StabilityInferred(parameters = 0)
open class PromoGridBannerSectionItem : FrameLayout {
    lateinit var binding: PromoBannerSectionSingleItemHolderBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
    ) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PromoBannerSectionSingleItemHolderBinding.bind(this)

        // Fills mDeepLinkDispatcher, which the click listener in bind reads.
        ViewScope.viewScope(context).inject(this)
    }

    fun bind(
        baner: Baner,
        position: Int,
    ) {
        // Skips reloading when a recycled view already shows the same image URL.
        if (baner.image != binding.promoBannerImageView.originImageUrl) {
            binding.promoBannerImageView.setImageUrl(baner.image)
        }

        val launchLink = baner.link ?: ""
        // A null link becomes an empty string, so a null or empty link both clear the listener
        // below.
        if (launchLink.isNotEmpty()) {
            setOnClickListener {
                val analytics = MKAnalytics.get()
                // Each putAnalyticsData result feeds the next call, attaching the banner and then
                // its position before BANNER_CLICK is pushed.
                val bannerAnalytics = CompatHelpers.putAnalyticsData(MKAnalytics, arrayOf<Any>("CH_BANNER", baner), analytics)
                CompatHelpers.putAnalyticsData(MKAnalytics, arrayOf<Any>("CH_BANNER_POSITION", position), bannerAnalytics)
                    .pushEvent(EventType.BANNER_CLICK)

                // Fall back to the in-app web view when the link is not a supported deep link
                val deepLinkUri = Uri.parse(baner.link)
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(deepLinkUri)) {
                    WebViewFragment.show(context, baner.link)
                }
            }
        } else {
            // Recycled views would otherwise keep an earlier banner's click listener.
            setOnClickListener(null)
        }
    }
}
