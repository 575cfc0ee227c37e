/*
 * Renders one product landing section made of an optional title, HTML rich text with clickable
 * links and an optional labelled link row. onFinishInflate binds the layout and injects the
 * deep-link dispatcher and host provider, and onBindSection and the click handlers depend on both.
 * Every link tap first offers its URI to the deep-link dispatcher and opens a web view only when
 * the dispatcher declines it.
 */
package ua.telviro.ui.product.landing.sections.info

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat

import javax.inject.Inject

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.info.ProductLandingSectionInfo
import ua.telviro.databinding.ProductLandingSectionInfoBinding
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.UrlUtils

/**
 * Код секции отображения текста и ссылки
 */
class ProductSectionViewInfo : LinearLayout, BindProductLandingSection<ProductLandingSectionInfo>, SpannableUtils.LinksListener {

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: ProductLandingSectionInfoBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The binding and the injected fields are lateinit, so an onBindSection call or a link click
     * before inflation finishes would throw.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionInfoBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Called for links inside the rich text. Relative hrefs are made absolute against hostProvider
     * before dispatch. It returns true to mark the click as handled, whether it became a deep link
     * or opened in WebViewActivity.
     */
    override fun onLinkClick(widget: View, url: String): Boolean {
        val uri = UrlUtils.getAbsoluteUrl(hostProvider, url)
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
            WebViewActivity.start(context, uri.toString())
        }
        return true
    }

    override fun shown() {
        Log.d("PLandingView shown", this.javaClass.simpleName)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(section: ProductLandingSectionInfo, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        val binding = binding
        // Blocks are only switched to VISIBLE here, so a section without a title keeps whatever
        // visibility the layout gives descriptionTitle.
        if (!section.title.isNullOrEmpty()) {
            binding.descriptionTitle.visibility = VISIBLE
            binding.descriptionTitle.text = section.title
        }
        if (!section.rich_text.isNullOrEmpty()) {
            binding.productInfoTextView.visibility = VISIBLE
            val spannable = HtmlCompat.fromHtml(section.rich_text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.productInfoTextView.text = SpannableUtils.applyClickableHtmlLinks(spannable, this)
        }
        // The link row needs both a label and a URL. Unlike rich-text links, this URL is parsed as
        // given, without host resolution, and the fallback is WebViewFragment rather than
        // WebViewActivity.
        if (!section.url_label.isNullOrEmpty() && !section.url.isNullOrEmpty()) {
            binding.productInfoLinkContainer.visibility = VISIBLE
            binding.productInfoLinkTextView.setText(section.url_label)
            if (!section.url.isNullOrEmpty()) {
                binding.productInfoLinkContainer.setOnClickListener {
                    val uri = Uri.parse(section.url)
                    if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                        WebViewFragment.show(context, section.url)
                    }
                }
            }
        }
    }
}
