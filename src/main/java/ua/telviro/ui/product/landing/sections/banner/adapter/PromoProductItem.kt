/*
 * Banner tile that shows a banner image and, when the banner has a link, opens it on tap.
 * onFinishInflate creates the binding and injects mDeepLinkDispatcher, both lateinit, so it must
 * run before bind.
 */
package ua.telviro.ui.product.landing.sections.banner.adapter

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.databinding.ProductLandingSectionBannerItemBinding
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment

@StabilityInferred(parameters = 0)
class PromoProductItem : FrameLayout {
    lateinit var binding: ProductLandingSectionBannerItemBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle)

    fun bind(banner: Baner) {
        binding.productLandingBanner.setImageUrl(banner.image)

        // Tiles are reused by the adapter, so a banner without a link clears the listener.
        // Otherwise a recycled tile would keep the previous banner's click action.
        if (banner.link != null) {
            setOnClickListener {
                // The link is parsed on each tap rather than at bind time.
                val uri = Uri.parse(banner.link)
                // Open in-app when the link is a supported deep link, otherwise in a web view
                if (mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) return@setOnClickListener

                // The web view receives the raw link string, not the parsed Uri.
                WebViewFragment.show(context, banner.link)
            }
        } else setOnClickListener(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionBannerItemBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }
}
