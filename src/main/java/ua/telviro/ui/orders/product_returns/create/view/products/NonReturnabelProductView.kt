/*
 * Shows an expandable section about products that cannot be returned, with its title and HTML body
 * taken either from a ReturnProductsNotVisibleSection or from plain strings. After inflation the
 * view injects hostProvider and mDeepLinkDispatcher and binds its children. The binding is cleared
 * on detach, so onBind calls after that do nothing. Links in the HTML body call back into
 * onLinkClick, which routes each one to a deep link or a web view.
 */
package ua.telviro.ui.orders.product_returns.create.view.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat

import javax.inject.Inject

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnProductsNotVisibleSection
import ua.telviro.databinding.ReturnProductsNonReturnableBinding
import ua.telviro.ui.orders.product_returns.ViewScope
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.UrlUtils

class NonReturnabelProductView : FrameLayout, SpannableUtils.LinksListener {
    var binding: ReturnProductsNonReturnableBinding? = null

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must come before any link click, because onLinkClick reads both lateinit
        // fields.
        ViewScope.viewScope(context).inject(this)
        binding = ReturnProductsNonReturnableBinding.bind(this)
    }

    override fun onLinkClick(widget: View, url: String): Boolean {
        // The link from the HTML is turned into an absolute URL with hostProvider before it is
        // routed.
        val urlUtils = UrlUtils.getAbsoluteUrl(hostProvider, url)
        // Links the app cannot handle as deep links open in a web view
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(urlUtils)) {
            WebViewActivity.start(context, urlUtils.toString())
        }
        // Always returns true, whichever route the link took.
        return true
    }

    fun onBind(returnProductsNotVisibleSection: ReturnProductsNotVisibleSection) {
        binding?.landingBrandExpandDescription?.apply {
            // The same title is set for the expanded and collapsed states, so the header text
            // stays the same when the view is toggled.
            setExpandText(returnProductsNotVisibleSection.title)
            setCollapseText(returnProductsNotVisibleSection.title)
            setTextValue(SpannableUtils.applyClickableHtmlLinks(HtmlCompat.fromHtml(returnProductsNotVisibleSection.rich_text, 0), this@NonReturnabelProductView))
        }
    }

    fun onBind(title: String, text: String) {
        binding?.landingBrandExpandDescription?.apply {
            setExpandText(title)
            setCollapseText(title)
            // Unlike the section overload, this overload also removes the click handling before it
            // sets the text.
            removeOnClick()
            setTextValue(SpannableUtils.applyClickableHtmlLinks(HtmlCompat.fromHtml(text, 0), this@NonReturnabelProductView))
        }
    }

    fun removeOnClick() {
        binding?.landingBrandExpandDescription?.removeOnClick()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }
}
