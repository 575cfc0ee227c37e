/*
 * Shows the bank payment page in a web view and detects when the flow returns. setPaymentData
 * stores the transaction id and the return URL. It then loads the page, posting the context's
 * params when a context exists and doing a plain GET with analytics headers otherwise. All three
 * back-ref checks compare against the stored return URL as exact strings.
 */
package ua.telviro.ui.payment

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.CheckoutCardCtx
import ua.telviro.data.rest.entities.api2.freebank.card.topup.TopUpCNortazoCardResponse
import ua.telviro.ui.tools.UiUtils

class P2pPostPaymentView : PostPaymentView {

    /**
     * Stays null until setPaymentData sets it. While it is null, every back-ref check returns
     * false.
     */
    private var nortazoReturnUrl: String? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun initViewScope() {
        val scope = ViewScope.viewScope(context)
        scope.inject(this)
    }

    /**
     * The Uri is compared by its string form. An extra trailing slash or a different query string
     * counts as a mismatch.
     */
    override fun isBackRefUrl(url: Uri?): Boolean {
        return url != null && url.toString() == nortazoReturnUrl
    }

    override fun isDefaultBackRefUrl(url: String?): Boolean {
        return url != null && url == nortazoReturnUrl
    }

    override fun isBackRefUrl(url: String?): Boolean {
        return url != null && url == nortazoReturnUrl
    }

    fun setPaymentData(topUpCNortazoCardResponse: TopUpCNortazoCardResponse?) {
        // A null response returns before the progress and error views are touched.
        topUpCNortazoCardResponse ?: return
        UiUtils.show(progress)
        UiUtils.hide(errorView)
        // trackingNumber is set before the URL check, so it holds even when no page loads.
        trackingNumber = topUpCNortazoCardResponse.kastapayTxid
        val context: CheckoutCardCtx? = topUpCNortazoCardResponse.kastapayContext
        nortazoReturnUrl = context?.getFullReturnUrl()
        // A missing kastapayUrl returns here with the progress view still shown.
        val url = topUpCNortazoCardResponse.kastapayUrl ?: return

        if (webView != null) {
            if (context != null) {
                // The POST body is the context's params encoded as UTF-8 bytes.
                webView?.postUrl(url, context.asParams.toByteArray())
            } else {
                webView?.loadUrl(url, MKAnalytics.get().createWebViewHeader())
            }
        }
    }
}
