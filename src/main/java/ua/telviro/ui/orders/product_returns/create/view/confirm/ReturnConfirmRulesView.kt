/*
 * Shows the consent text for the return terms. It is built from an HTML string resource, with
 * links turned into clickable spans by SpannableUtils, and this view acts as the listener for
 * those links. A tapped link opens its address in HelpWebFragment. The setup runs once, right
 * after the layout is inflated.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import ua.telviro.R
import ua.telviro.databinding.ReturnConfirmRulesViewBinding
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.utils.SpannableUtils

class ReturnConfirmRulesView : FrameLayout, SpannableUtils.LinksListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var binding: ReturnConfirmRulesViewBinding? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnConfirmRulesViewBinding.bind(this)
        initView()
    }

    private fun initView() {
        binding?.agreeTermsOfUsage?.let {
            // Using FROM_HTML_MODE_LEGACY means block elements in the string are separated by two
            // newlines.
            it.text = SpannableUtils.applyClickableHtmlLinks(
                HtmlCompat.fromHtml(
                    context.getString(R.string.agree_terms_of_usage_return),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ),
                this
            )

            // Without a LinkMovementMethod, the TextView does not send taps to its clickable
            // spans, so onLinkClick would never be called.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * This is called by SpannableUtils for a tapped link. The widget's own context is used to open
     * the page.
     */
    override fun onLinkClick(widget: View, url: String): Boolean {
        HelpWebFragment.show(widget.context, null, url)
        return true
    }
}
