/*
 * A linear layout card that shows a try-black block's title and icon and opens the block's link
 * when tapped. Its injected dependencies and view binding are set up in onFinishInflate, so bind
 * works only after inflation has finished. On a tap, the link is tried as a deep link before
 * falling back to a web view.
 */
package ua.telviro.ui.product.landing.sections.delivery.try_buy

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.delivery.TryBlackBlock
import ua.telviro.databinding.LandingProductNewTryBlackPayInfoBinding
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment

class LandingProductCardNewTryBlackPayInfo : LinearLayout {

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: LandingProductNewTryBlackPayInfoBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each call replaces the root's click listener, so the last bound block decides where a tap
     * leads.
     */
    fun bind(tryblackBlock: TryBlackBlock) {
        with(binding) {
            tryBlackTitle.setText(tryblackBlock.title)
            tryBlackIcon.setImageUrl(tryblackBlock.icon?.png)
            root.setOnClickListener {
                // The block url is appended directly to the base URL with no separator added, so
                // any slash between them has to come from one of the two strings.
                val url = hostProvider.masterProductionApiUrl + tryblackBlock.url
                val uri = Uri.parse(url)
                // Falls back to the web view when the link is not handled as a deep link
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                    WebViewFragment.show(context, url)
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs before binding, so both lateinit groups are set once inflation ends; bind
        // called earlier would throw.
        ViewScope.viewScope(context).inject(this)
        binding = LandingProductNewTryBlackPayInfoBinding.bind(this)
    }
}
