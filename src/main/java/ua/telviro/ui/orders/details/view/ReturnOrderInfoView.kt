/*
 * Shows return information for an order by sending a key to the REST api and replacing the text
 * with the HTML returned for that key, with its links made clickable. onFinishInflate creates the
 * binding and injects the api, the deep link dispatcher and the host provider, so it must run
 * before getReturnInfo. A request still running when the view leaves the window is cancelled and
 * its key kept, and onAttachedToWindow starts it again. A tapped link goes to the deep link
 * dispatcher first and falls back to a web view activity.
 */
package ua.telviro.ui.orders.details.view

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.OrderReturnInfoViewBinding
import ua.telviro.ui.orders.details.ViewScope
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.UrlUtils

@StabilityInferred(parameters = 0)
class ReturnOrderInfoView : FrameLayout, SpannableUtils.LinksListener {

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: OrderReturnInfoViewBinding

    private var returnInfoJob: Job? = null

    private var lastReturnsContentKey: String? = null

    private var resumeReturnsContentKey: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun getReturnInfo(returnsContentKey: String) {
        binding.apply {
            // The key itself is shown as the text until a response arrives, and it stays if no
            // usable text comes back.
            orderReturnInfoTextView.text = returnsContentKey

            // Any failure in the request hides the whole view.
            val handler = CoroutineExceptionHandler { _, _ -> visibility = GONE }
            // Cancelling the previous job first keeps an older response from overwriting a newer
            // key. Clearing the resume key keeps a reattach from replaying an old request.
            returnInfoJob?.cancel()
            resumeReturnsContentKey = null
            lastReturnsContentKey = returnsContentKey
            returnInfoJob = CoroutineScope(Dispatchers.Main).launch(handler) {
                val contentInfo = mRestApi.getReturnsInfo(returnsContentKey)
                // The response is looked up by the same key. A null response, a missing key or an
                // empty string leaves the view as it is.
                contentInfo?.get(returnsContentKey)?.let { returnInfo ->
                    if (returnInfo.isNotEmpty()) {
                        orderReturnInfoTextView.text = SpannableUtils.applyClickableHtmlLinks(
                            Html.fromHtml(returnInfo, 0),
                            this@ReturnOrderInfoView
                        )
                        // LinkMovementMethod is needed for the link spans to receive taps.
                        orderReturnInfoTextView.movementMethod = LinkMovementMethod.getInstance()

                        visibility = VISIBLE
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeReturnsContentKey?.let {
            resumeReturnsContentKey = null
            getReturnInfo(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Only an unfinished job is kept for resuming, since a finished one needs no reload.
        if (returnInfoJob?.isActive == true) {
            returnInfoJob?.cancel()
            resumeReturnsContentKey = lastReturnsContentKey
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = OrderReturnInfoViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * The url is made absolute with the host provider first. The method returns true for every
     * link.
     */
    override fun onLinkClick(widget: View, url: String): Boolean {
        val linkUri = UrlUtils.getAbsoluteUrl(hostProvider, url)
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(linkUri)) {
            WebViewActivity.start(context, linkUri.toString())
        }
        return true
    }
}
