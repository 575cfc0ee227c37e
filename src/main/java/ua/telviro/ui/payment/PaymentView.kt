/*
 * Hosts a bank card payment page in a WebView and turns what the page does into app outcomes.
 * setPaymentData reads the first checkout card, stores its return URL or back host, and then POSTs
 * or loads the card URL. The WebViewClient checks each page against those values. When a
 * back-reference page finishes, it either stops loading or asks the page's JavaScript to send its
 * body to onPaymentResult through the HtmlViewer bridge. The backRefBodyRequested flag ties those
 * two steps together. Success opens the thank-you screen, and failures show a dialog or the error
 * view. setPaymentData relies on onFinishInflate having found the WebView first.
 */
package ua.telviro.ui.payment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.BankPaymentResult
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.thankyou.ThankYouFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.saveSessionMilliseconds
import ua.telviro.utils.setChSession
import ua.telviro.utils.UrlUtils

class PaymentView : RelativeLayout, BankPaymentBodyJavaScriptInterface.BankPaymentResultListener {

    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var hostProvider: HostProvider

    var webView: WebView? = null

    var progress: ProgressView? = null

    var errorView: ErrorView? = null

    private var bankPaymentData: CheckoutConfirmResponse? = null

    private var backUrl: Uri? = null

    private var backHost: String? = null

    /**
     * Set just before the page body is requested and cleared when a page starts or a result is
     * read. It is marked volatile because the JavaScript bridge callback may run off the UI
     * thread.
     */
    @Volatile
    private var backRefBodyRequested = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Leaves the payment screen by simulating back, but does nothing once the activity is
     * destroyed.
     */
    private fun finishFragment() {
        if (!BaseActivity.isActivityDestroyed(mainActivity)) {
            mainActivity.onBackPressed()
        }
    }

    /**
     * Only the first card is ever used; a null or empty card list gives null.
     */
    private fun getCheckoutCard(): CheckoutCard? {
        val paymentData = bankPaymentData
        val cards = paymentData?.card
        return if (cards.isNullOrEmpty()) null else cards.first()
    }

    private fun initViews() {
        webView = findViewById<WebView>(R.id.web_browser)
        progress = findViewById<ProgressView>(R.id.progress_view)
        errorView = findViewById<ErrorView>(R.id.error_view)
    }

    /**
     * A null or empty string is never a back-reference URL; anything else is parsed and checked by
     * the Uri overload.
     */
    private fun isBackRefUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = if (url != null) Uri.parse(url) else null
        return isBackRefUrl(uri)
    }

    /**
     * Matches the fixed return address by exact string equality, and only when the card gave
     * neither a back host nor a return URL.
     */
    private fun isDefaultBackRefUrl(url: String?): Boolean {
        return TextUtils.isEmpty(backHost) && backUrl == null && DEFAULT_WFP_RETURN_URL == url
    }

    private fun isBackRefUrl(url: Uri?): Boolean {
        val backUrl = backUrl
        return when {
            backUrl != null && url != null ->
                UrlUtils.isSameUrl(backUrl, url, true)
            url != null -> {
                val host = url.host
                if (host == null) false
                else if (TextUtils.isEmpty(backHost)) "store.example" == host
                else backHost == host
            }
            else -> false
        }
    }

    /**
     * With no orders or an empty tracking number nothing happens, so the user stays on the page.
     */
    private fun onBankPaymentSuccess() {
        val data = bankPaymentData
        val orders = data?.orders
        val firstOrder = orders?.firstOrNull()
        if (firstOrder != null && !TextUtils.isEmpty(firstOrder.trackingNumber)) {
            ThankYouFragment.show(context, firstOrder.trackingNumber)
        }
    }

    private fun onPaymentError(message: String?) {
        // The dialog appears only while this view's fragment is the current one. OK and cancel
        // both leave the screen, and a null message becomes empty content.
        if (!BaseActivity.isActivityDestroyed(context) && mainActivity.currentFragment === baseFragment.get()) {
            val builder = MaterialDialog.Builder(context).title(R.string.error_title)
            val content = message ?: ""
            builder.content(content)
                .positiveText(R.string.button_ok)
                .cancelListener { finishFragment() }
                .onPositive { _, _ -> finishFragment() }
                .show()
        }
    }

    private fun onWebViewClientError(webView: WebView, uri: Uri?, description: String?) {
        // Resource errors are filtered by MIME type, so failing images, application resources,
        // CSS, unknown types and URLs without a type never show an error. Only the remaining
        // errors reach the back-reference check or the connection error handler.
        val mimeType = UrlUtils.getMimeTypeByUrl(uri)
        when {
            TextUtils.isEmpty(mimeType) -> {
                // nothing to handle without a mime type
                return
            }
            mimeType!!.startsWith("image/") -> {
                // skip loading errors for images
                return
            }
            mimeType.startsWith("application/") -> {
                // skip loading errors for application resources
                return
            }
            mimeType == "text/css" -> {
                // skip loading errors for css
                return
            }
            mimeType == "unknown" -> {
                // skip loading errors for unknown types
                return
            }
            isBackRefUrl(uri) -> {
                // A failing back-reference URL re-enables the WebView that onPageStarted disabled,
                // and the error view is still shown below.
                webView.isEnabled = true
            }
            else -> {
                // Any other failure is reported, shown as a connection error, and then the error
                // view is shown.
                sendErrorToFirebase(uri, description)
                ConnectionErrorHandler.show(context, null)
            }
        }
        UiUtils.show(errorView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means retry events reach only a view
        // that is in a window.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection has to happen before authController and hostProvider are read below.
        ViewScope.viewScope(context).inject(this)
        // If the layout has no WebView, none of the browser or cookie setup happens.
        val webView = webView ?: return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // History, form data and cache are cleared so that an earlier payment page leaves nothing
        // behind.
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
        // The javascript: URL loaded in onPageFinished calls the bridge under the name HtmlViewer,
        // and this view is passed as the listener for its result.
        webView.addJavascriptInterface(BankPaymentBodyJavaScriptInterface(this), "HtmlViewer")
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The progress view is hidden only when loading reaches 100.
                if (newProgress == 100) {
                    UiUtils.hide(progress)
                }
            }
        }
        val self: PaymentView = this
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // A new page cancels any pending body request, so a late result from an earlier
                // page is ignored.
                self.backRefBodyRequested = false
                if (self.isBackRefUrl(url)) {
                    // The WebView is disabled while a back-reference page loads, which blocks
                    // input during that time.
                    view.isEnabled = false
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                saveSessionMilliseconds(url, MainApplication.getInstance().applicationContext)
                if (self.isBackRefUrl(url)) {
                    // With an explicit return URL, loading simply stops. Otherwise the flag is set
                    // before the body is requested, so that onPaymentResult accepts the answer.
                    if (self.backUrl != null) {
                        view.stopLoading()
                    } else {
                        //if back-url show success
                        self.backRefBodyRequested = true
                        self.webView?.loadUrl("javascript:window.HtmlViewer." +
                            "showBody(document.getElementsByTagName('body')[0].innerHTML);",
                            MKAnalytics.get().createWebViewHeader())
                    }
                } else if (self.isDefaultBackRefUrl(url)) {
                    // The default return address counts as success straight away, without reading
                    // the page body.
                    self.onBankPaymentSuccess()
                }
                UiUtils.hide(errorView)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                if (request != null) {
                    // Analytics headers are put into the header map of every intercepted request
                    // before default handling.
                    request.requestHeaders.putAll(MKAnalytics.get().createWebViewHeader())
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The newer callback carries no description, so null is passed.
                self.onWebViewClientError(view, request?.url, null)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int,
                                         description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // An empty failing URL becomes a null Uri.
                val uri = if (!TextUtils.isEmpty(failingUrl) && failingUrl != null)
                    Uri.parse(failingUrl) else null
                self.onWebViewClientError(view, uri, description)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?,
                                             errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses go through the same MIME filter as load errors.
                self.onWebViewClientError(view, request?.url, null)
            }
        }
        val cookieManager2 = CookieManager.getInstance()
        cookieManager2.setAcceptCookie(true)
        // Existing cookies are removed before the session cookie for the production API is set,
        // but only for an authorized user.
        cookieManager2.removeAllCookies(null)
        cookieManager2.removeSessionCookie()
        if (authController.authorized()) {
            val baseUrl = hostProvider.productionApiUrl
            if (baseUrl != null) {
                cookieManager2.setCookie(
                    baseUrl,
                    "telviro_sessionid=" + authController.getSession(false))
            }
        }
        val url = hostProvider.productionApiUrl
        if (url != null) {
            setChSession(cookieManager2, url, context)
        }
        // Flushing writes the cookie changes to storage.
        cookieManager2.flush()
    }

    override fun onPaymentResult(checkoutResult: BankPaymentResult?) {
        // Results are ignored unless onPageFinished requested a body. Clearing the flag means each
        // request is handled at most once.
        if (!backRefBodyRequested) {
            return
        }
        backRefBodyRequested = false
        // A missing result counts as a failed payment: analytics gets false, the error view is
        // shown, and the connection error is reported and displayed.
        if (checkoutResult == null) {
            AnalyticsUtils.getHelper().pushBankPaymentResult(false, null)
            UiUtils.show(errorView)
            sendErrorToFirebase(null, null)
            ConnectionErrorHandler.show(context, null)
        } else {
            // Only the result "0" means success. Any other code shows a dialog with
            // mobile_payment_error.
            if ("0" == checkoutResult.result) {
                AnalyticsUtils.getHelper().pushBankPaymentResult(true, checkoutResult.result)
                onBankPaymentSuccess()
            } else {
                AnalyticsUtils.getHelper().pushBankPaymentResult(false, checkoutResult.result)
                onPaymentError(checkoutResult.mobile_payment_error)
            }
        }
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // Retries raised from another context are ignored.
        if (event.isAnotherContext(context)) {
            return
        }
        val fragment = baseFragment.get()
        // The page reloads when the fragment is gone or visible; a hidden fragment's retry does
        // nothing.
        if (fragment == null || !fragment.isHidden) {
            UiUtils.hide(errorView)
            webView?.reload()
        }
    }

    /**
     * backHost changes only when the card has a ctx, and backUrl only when the return URL is
     * non-empty. In any other case, values from an earlier call stay in place.
     */
    fun setPaymentData(paymentData: CheckoutConfirmResponse?) {
        UiUtils.show(progress)
        UiUtils.hide(errorView)
        bankPaymentData = paymentData
        val card = getCheckoutCard()
        val data = card?.data
        if (data != null) {
            val ctx = data.ctx
            if (ctx != null) {
                backHost = ctx.backHost
            }
            val returnUrl = data.returnUrl
            if (!TextUtils.isEmpty(returnUrl)) {
                backUrl = Uri.parse(returnUrl!!)
            }
            val url = data.url
            if (!url.isNullOrEmpty()) {
                val webView = this.webView
                if (webView != null) {
                    val cardCtx = ctx
                    // When ctx has asParams, its bytes (Kotlin's UTF-8 default) are sent as a POST
                    // body. Otherwise the URL is loaded with a GET carrying the analytics headers.
                    var ctxParams: ByteArray? = null
                    if (cardCtx != null) {
                        val ctxAttr = ctx.asParams
                        if (ctxAttr != null) {
                            ctxParams = ctxAttr.toByteArray()
                        }
                    }
                    if (ctxParams != null) {
                        webView.postUrl(url, ctxParams)
                    } else {
                        webView.loadUrl(url, MKAnalytics.get().createWebViewHeader())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the fixed return address that isDefaultBackRefUrl compares against.
         */
        private const val DEFAULT_WFP_RETURN_URL = "https://secure.wayforpay.com/return"
    }
}
