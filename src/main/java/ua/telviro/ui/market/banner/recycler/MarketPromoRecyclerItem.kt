/*
 * Shows one promo banner card for a filter item and, when the promo has a URL, opens that URL on
 * tap. After inflation the card binds its layout and gets its deep link dispatcher and host
 * provider through ViewScope injection. bindBanner must then be called with the item and its list
 * position. A tap logs a campaign click with that position and builds the full URL from the
 * production API base plus the promo path. It then tries a deep link first and falls back to a web
 * view.
 */
package ua.telviro.ui.market.banner.recycler

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import javax.inject.Inject

import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.databinding.MarketBannerRecyclerItemNewHolderBinding
import ua.telviro.ui.market.ViewScope
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.webview.WebViewFragment

class MarketPromoRecyclerItem : CardView {

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: MarketBannerRecyclerItemNewHolderBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before bindBanner runs, because bindBanner reads the banner image
        // from it.
        binding = MarketBannerRecyclerItemNewHolderBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * The campaign item and its position go into the analytics data before the click event is
     * pushed, so the event carries both values.
     */
    private fun sendAnalytics(campaign: ProductFilterWidget.FilterItem?, position: Int) {
        val analytics = MKAnalytics.get()
        analytics.putData(MKAnalytics.mapOf("CH_CAMPAIGN", campaign))
        analytics.putData(MKAnalytics.mapOf("CH_CAMPAIGN_POSITION", position))
        analytics.pushEvent(EventType.CATALOG_CAMPAIGN_CLICK)
    }

    fun bindBanner(filterItem: ProductFilterWidget.FilterItem?, position: Int) {
        filterItem?.promo?.let { promo ->
            promo.image?.let {
                // Reloading is skipped when the URL is empty or already matches the image's origin
                // URL, so binding the same item again does not restart the load.
                if (it.isNotEmpty() && it != binding.marketBannerImage.originImageUrl) {
                    binding.marketBannerImage.setImageUrl(it)
                }
            }
            // Any listener left from an earlier bind is cleared first. Otherwise a reused card
            // whose new promo has no URL would still open the old link.
            binding.marketBannerImage.setOnClickListener(null)
            promo.url.takeIf { it.isNotEmpty() }?.let {
                // If injection has not run, no listener is set and the banner cannot be tapped.
                if (::mDeepLinkDispatcher.isInitialized) {
                    binding.marketBannerImage.setOnClickListener {
                        sendAnalytics(filterItem, position)
                        // The promo path is appended directly to the base URL with no separator
                        // added, so any slash must come from one of the two parts.
                        val url = hostProvider.masterProductionApiUrl + promo.url
                        val uri = Uri.parse(url)
                        val ctx = context;
                        // When the dispatcher reports that it cannot handle the URI, the same full
                        // URL opens in a web view instead.
                        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                            WebViewFragment.show(ctx, url)
                        }
                    }
                }
            }
        }
    }
}
