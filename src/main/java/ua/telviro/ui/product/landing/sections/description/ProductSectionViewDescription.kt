/*
 * Product landing section that shows an optional title and an expandable HTML description whose
 * links are resolved against the app host. Each link opens as a deep link or in a web view.
 * Inflation binds the layout and then injects dependencies, after which onBindSection fills the
 * views from the section data. Clicks on description links come back through onLinkClick.
 */
package ua.telviro.ui.product.landing.sections.description

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bank.StringUtils2
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.description.ProductLandingSectionDescription
import ua.telviro.databinding.ProductLandingSectionDescriptionBinding
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.UrlUtils

class ProductSectionViewDescription
    : LinearLayout, BindProductLandingSection<ProductLandingSectionDescription>, SpannableUtils.LinksListener {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding and injection happen only here, so binding, hostProvider and mDeepLinkDispatcher
        // cannot be used until inflation finishes.
        binding = ProductLandingSectionDescriptionBinding.bind(this)

        ViewScope.viewScope(context).inject(this)
    }

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    lateinit var binding: ProductLandingSectionDescriptionBinding

    override fun onLinkClick(widget: View, url: String): Boolean {
        val absoluteUrl = UrlUtils.getAbsoluteUrl(hostProvider, url)
        // Falls back to the web view only when the dispatcher reports that it did not handle the
        // URL.
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(absoluteUrl)) {
            WebViewActivity.start(context, absoluteUrl.toString())
        }
        return true
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewDescription")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(section: ProductLandingSectionDescription, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        // A null or empty title leaves the title view's visibility as the layout set it.
        if(!section.title.isNullOrEmpty()){
            binding.descriptionTitle.isVisible = true
            binding.descriptionTitle.text = section.title
        }
        if (!section.rich_text.isNullOrEmpty()) {
            // A null or non-positive shrink_rows means no collapse limit: 3 gives 3 lines, while 0
            // or null gives Int.MAX_VALUE.
            val maxLines: Int = section.shrink_rows?.takeIf { it > 0 } ?: Int.MAX_VALUE
            // HTML parsing treats raw newlines as whitespace, so they are turned into <br> to keep
            // the line breaks.
            val text = StringUtils2.replace(section.rich_text!!, "\n", "<br>")
            binding.productDescriptionExpand.apply {
                setMaxCollapsedLines(maxLines)
                val spanned = HtmlCompat.fromHtml(text, 0)
                // Registers this view as the links listener, so clicks on the description's links
                // reach onLinkClick.
                setTextValue(SpannableUtils.applyClickableHtmlLinks(spanned, this@ProductSectionViewDescription))
                setExpandTextAllCaps(true)
                setExpandText(section.expand_label)
                setCollapseText(section.shrink_label)
            }
        }
    }

}
