/*
 * Shows one brand's logo on a card and, when the brand has a URL, makes the logo open it. The
 * binding and the injected dispatcher and host provider are set up in onFinishInflate, so bind
 * must only be called on an inflated view. On a click the brand URL is appended to the master
 * production API host and a top-brand click event is pushed to analytics. The deep-link dispatcher
 * then gets the first chance to handle the URI, and if it declines, the full URL opens in a web
 * view.
 */
package ua.telviro.ui.landing.sections.main.brands

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.campaign.models.LandingBrand
import ua.telviro.databinding.TopBrandsHolderBinding
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import unnamed.CompatHelpers

class TopBrandsItem : CardView {

    lateinit var binding: TopBrandsHolderBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context,
        attrs,
        defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TopBrandsHolderBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    fun bind(landingBrand: LandingBrand) {

        // A null or empty logo leaves whatever image a recycled view already shows.
        if (!landingBrand.logo.isNullOrEmpty()) {
            binding.topBrandImage.setImageUrl(landingBrand.logo)
        }

        // A click handler is attached only when there is a URL and injection has run. Otherwise
        // any earlier handler on the image is removed.
        if (!landingBrand.url.isNullOrEmpty() && ::mDeepLinkDispatcher.isInitialized) {
            binding.topBrandImage.setOnClickListener {
                // Built at click time by plain concatenation with no separator added, so host H
                // and path P give exactly HP.
                val fullUrl = "${hostProvider.masterProductionApiUrl}${landingBrand.url}"
                val uri = Uri.parse(fullUrl)
                val context = this@TopBrandsItem.context

                val analytics = MKAnalytics.get()
                CompatHelpers.putAnalyticsData(MKAnalytics, arrayOf<Any>("CH_TOP_BRAND", landingBrand), analytics)
                    .pushEvent(EventType.TOP_BRAND_CLICK)

                // deeplink
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                    WebViewFragment.show(context, fullUrl)
                }
            }
        } else {
            binding.topBrandImage.setOnClickListener(null)
        }
    }
}
