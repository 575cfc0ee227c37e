/*
 * Renders one product property as a label and a value, where listed pieces of the value text can
 * become links. bind() needs the view binding and the injected helpers that onFinishInflate sets
 * up, so it only works after inflation. A tapped link is made absolute against the host and
 * offered to the deep link dispatcher; if the dispatcher declines it, the link opens in a web
 * view.
 */
package ua.telviro.ui.product.landing.sections.properties.adapter

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.properties.Detail
import ua.telviro.data.rest.entities.api2.product.sections.properties.ValueData
import ua.telviro.databinding.ProductLandingHolderPropertyBinding
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.UrlUtils

class ProductPropertyView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    lateinit var binding: ProductLandingHolderPropertyBinding

    @Inject
    lateinit var hostProvider: HostProvider
    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    fun bind(detail: Detail) {
        binding.propertyLabel.text = detail.label
        val value = detail.value
        val values = detail.values

        // With no value pieces the text is shown plain, and the view keeps whatever movement
        // method it already had.
        if (!values.isNullOrEmpty()) {
            val ss = SpannableString(value)
            for (valueData: ValueData in values) {
                val url = valueData.url
                if (!url.isNullOrEmpty()) {
                    // Only the first occurrence of each linked piece is marked. If the piece is
                    // not found, it is left without a link.
                    val start = value.indexOf(valueData.value)
                    if (start < 0) continue
                    // Example: the value "Cotton, see care guide" with the piece "care guide"
                    // gives start 12 and end 22, so the span covers exactly that piece.
                    val end = start + valueData.value.length

                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The absolute form is used only for the deep link check; the web view
                            // fallback gets the URL as stored in the piece.
                            val absoluteUrl: Uri = UrlUtils.getAbsoluteUrl(hostProvider, valueData.url)
                            if (!mDeepLinkDispatcher.startDeepLinkIfSupport(absoluteUrl)) {
                                WebViewFragment.show(context, valueData.url)
                            }
                        }

                        // This keeps the default link styling but replaces its colour with the
                        // app's clickable colour and drops the underline.
                        override fun updateDrawState(textPaint: TextPaint) {
                            super.updateDrawState(textPaint)
                            textPaint.color = ContextCompat.getColor(context, R.color.clickable_text_color)
                            textPaint.isUnderlineText = false
                        }
                    }
                    ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.propertyValue.run {
                text = ss
                // Without LinkMovementMethod the spans would still draw, but taps would never
                // reach onClick.
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            binding.propertyValue.text = value
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding and injection happen here, once the children exist; bind() and every link tap
        // rely on both being set.
        binding = ProductLandingHolderPropertyBinding.bind(this)
        val viewScope = ViewScope.viewScope(context)
        viewScope.inject(this)
    }
}
