/*
 * Shows the footer under the bank card list. It turns the HTML links in a string resource into
 * clickable spans and sends each tapped link either to an in-app deep link or to a web view.
 * onFinishInflate binds the layout and injects the host provider and dispatcher, so bind and link
 * taps must come after inflation. Taps reach onLinkClick through the LinksListener callback.
 */
package ua.telviro.ui.profile.cards.adapter

import android.content.Context
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.databinding.BankCardFooterBinding
import ua.telviro.ui.profile.cards.ViewScope
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.SpannableUtils

class CardFooterItem : LinearLayout, SpannableUtils.LinksListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    lateinit var binding: BankCardFooterBinding

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    fun bind() {

        // Without LinkMovementMethod the TextView never passes taps to the clickable spans, so
        // onLinkClick would never run.
        binding.bankRulesTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.bankRulesTextView.text =
            SpannableUtils.applyClickableHtmlLinks(HtmlCompat.fromHtml(context.getString(R.string.bank_rules), 0), this)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BankCardFooterBinding.bind(this)
        // This fills hostProvider and mDeepLinkDispatcher, which onLinkClick reads, so a tap
        // before this would hit an uninitialized lateinit.
        ViewScope.viewScope(context).inject(this)
    }

    override fun onLinkClick(widget: View, url: String): Boolean {
        // Relative links are resolved against the production API host
        val url = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            // For example, both "cards/terms" and "/cards/terms" become productionApiUrl +
            // "/cards/terms".
            hostProvider.productionApiUrl + if (url.startsWith("/")) {
                url
            } else {
                "/$url"
            }
        }
        val uri = Uri.parse(url)
        // The dispatcher gets the first chance at the link, and only a false result opens the URL
        // in WebViewActivity.
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
            WebViewActivity.start(context, uri.toString())
        }
        // The click is reported as handled in every case.
        return true
    }

}
