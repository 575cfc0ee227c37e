/*
 * Hosts a WebView that runs a bank card checkout and turns its outcome into app actions.
 * setPaymentData opens the checkout page by POST or GET. The WebViewClient watches each finished
 * page. When a page on the return host loads, it runs a script that hands the body HTML to the
 * HtmlViewer bridge, which holds this view as its result listener for onPaymentResult. Success
 * closes the fragment through a back press and posts an order refresh, and failure shows a dialog
 * or the error view. backHost, prevUrl, isBackRefPageLoaded and isBackUrlPage carry state between
 * the WebView callbacks.
 */
package ua.telviro.ui.payment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Named

import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.BankPaymentResult
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.saveSessionMilliseconds
import ua.telviro.utils.setChSession
import ua.telviro.utils.UrlUtils

@StabilityInferred(parameters = 0)
open class PostPaymentView : RelativeLayout,
    BankPaymentBodyJavaScriptInterface.BankPaymentResultListener {


    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var hostProvider: HostProvider

    /**
     * Unlike the other injected fields, this annotation explicitly targets the backing field,
     * where the inject adapter assigns the weak reference.
     */
    @field:Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    @Inject
    @Named("AuthRestApi")
    lateinit var restApi: RestApi

    var webView: WebView? = null
    var progress: ProgressView? = null
    var errorView: ErrorView? = null

    /**
     * Return host taken from the checkout data; while it is empty, isBackRefUrl falls back to its
     * built-in default host.
     */
    private var backHost: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initViews() {
        // Each lookup yields null if the layout lacks that id, so later code reaches these views
        // only through safe calls or null-tolerant helpers.
        webView = findViewById<View>(R.id.web_browser) as WebView?
        progress = findViewById<View>(R.id.progress_view) as ProgressView?
        errorView = findViewById<View>(R.id.error_view) as ErrorView?
    }

    /**
     * Fills the injected fields from the graph that ViewScope picks for this context; the lateinit
     * fields cannot be read until this has run.
     */
    open fun initViewScope() {
        ViewScope.viewScope(context)
            .inject(this)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering on detach means onRetryClickedEvent fires only while
        // the view is attached.
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Views are looked up before injection. The check below then returns early when the layout
        // has no web_browser, which skips all WebView setup and the session cookie as well.
        initViewScope()

        val webView = this.webView ?: return

        CookieManager.getInstance().setAcceptCookie(true)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        // The bridge name must match window.HtmlViewer in the script run from onPageFinished, or
        // the body never reaches the bridge.
        webView.addJavascriptInterface(
            BankPaymentBodyJavaScriptInterface(this),
            "HtmlViewer"
        )

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress reaches 100 when a page is fully loaded, which is when the spinner
                // shown by setPaymentData is hidden.
                if (newProgress == 100) {
                    UiUtils.hide(progress)
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                val ctx = context
                // Runs for every finished page, before deciding whether that page is a return
                // page.
                saveSessionMilliseconds(url, ctx)
                when {
                    // The return-host check comes first, so a URL matching both cases is handled
                    // only as a return page.
                    isBackRefUrl(url) -> {
                        // Set before the script runs so that onPaymentResult accepts the body the
                        // bridge reports.
                        isBackRefPageLoaded = true
                        this@PostPaymentView.webView?.loadUrl(
                            "javascript:window." +
                                "HtmlViewer.showBody(document.getElementsByTagName('body')[0].innerHTML);",
                            MKAnalytics.get()
                                .createWebViewHeader()
                        )
                    }
                    isDefaultBackRefUrl(url) -> {
                        onBankPaymentSuccess()
                    }
                }
                // Updated after the checks, so isDefaultBackRefUrl compares the current URL with
                // the page that finished before it; for example, the closing URL finishing twice
                // gives prevUrl equal to url on the second pass.
                prevUrl = url
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Cleared on every navigation so a result belonging to an earlier page is never
                // accepted for the new one.
                isBackRefPageLoaded = false
                if (isBackRefUrl(url)) {
                    // Blocks touches on the return page while its result is read;
                    // onWebViewClientError enables the view again if that page fails to load.
                    view.isEnabled = false
                }
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // An empty failing URL is passed on as null rather than parsed.
                onWebViewClientError(
                    view,
                    if (TextUtils.isEmpty(failingUrl)) null else Uri.parse(failingUrl),
                    description
                )
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                onWebViewClientError(view, request?.url, null)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses go through the same handler as network failures, without a
                // description.
                onWebViewClientError(view, request?.url, null)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // Returning true stops the WebView from loading the URL. A navigation to the
                // return host is blocked and sets isBackUrlPage, after which every later
                // navigation is blocked too. Nothing in this class clears that flag.
                return if (!isBackUrlPage && (request == null || !isBackRefUrl(request.url))) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    isBackUrlPage = true
                    true
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Analytics headers are copied into the request's header map only when there are
                // any; the default handling then returns null, letting the WebView load the
                // request itself.
                if (request != null && MKAnalytics.get()
                        .createWebViewHeader() != null
                ) {
                    request.requestHeaders.putAll(MKAnalytics.get().createWebViewHeader())
                }
                return super.shouldInterceptRequest(view, request)
            }
        }

        val cookieMan = CookieManager.getInstance()
        val url = hostProvider.productionApiUrl
        if (url != null) {
            // The session cookie is set for the production API URL; when there is no such URL, no
            // cookie is written here.
            setChSession(cookieMan, url, context)
        }
    }

    fun setPaymentData(trackingNumber: String?, card: CheckoutCard?) {
        // Progress is shown and the error view hidden before the data is checked, so a null card
        // or null data leaves the view in its loading state.
        UiUtils.show(progress)
        UiUtils.hide(errorView)
        val data = card?.data ?: return

        this.trackingNumber = trackingNumber

        // backHost is replaced only when ctx is present; otherwise the value from an earlier call
        // stays in effect.
        data.ctx?.let { backHost = it.backHost }

        val paymentUrl = data.url ?: return
        webView?.let { webView ->
            val body = data.ctx?.asParams?.toByteArray()
            // When ctx provides form parameters, the page is opened by POST with their bytes as
            // the body and without the analytics headers. Otherwise it is opened by GET with those
            // headers.
            if (body != null) {
                webView.postUrl(paymentUrl, body)
            } else {
                webView.loadUrl(paymentUrl, MKAnalytics.get().createWebViewHeader())
            }
        }
    }

    /**
     * Null or empty strings are never return URLs; any other string is parsed and judged by its
     * host.
     */
    open fun isBackRefUrl(url: String?): Boolean {
        return if (TextUtils.isEmpty(url)) {
            false
        } else isBackRefUrl(if (url != null) Uri.parse(url) else null)

    }

    open fun isBackRefUrl(url: Uri?): Boolean {
        // Only an exact host match counts. With backHost empty, the host must equal the built-in
        // default; otherwise it must equal backHost. A subdomain, or a URL with no host, gives
        // false.
        return url?.host?.let { host ->
            if (TextUtils.isEmpty(backHost)) {
                host == "nortazo.ua"
            } else {
                host == backHost
            }
        }
            ?: false
    }

    open fun isDefaultBackRefUrl(url: String?): Boolean {
        val prevUrl = prevUrl
        // The NortazoPay closing URL counts only when it finishes twice in a row, so its first load
        // is not taken as completion.
        if (prevUrl != null && prevUrl == url && NORTAZO_PAY_RETURN_URL == url) {
            return true
        }
        // The default return URL marks success only when the checkout supplied no return host of
        // its own.
        return (TextUtils.isEmpty(backHost) && DEFAULT_WFP_RETURN_URL == url)
    }

    private var prevUrl: String? = null

    /**
     * Volatile so that writes from the WebView callbacks are visible to onPaymentResult on
     * whichever thread calls it.
     */
    @Volatile
    private var isBackRefPageLoaded: Boolean = false
    var isBackUrlPage: Boolean = false
    var trackingNumber: String? = null


    private fun onWebViewClientError(view: WebView, url: Uri?, description: String?) {
        // The type is derived from the URL alone, and failed loads whose type is an image,
        // application, CSS or unknown end here.
        val mimeType = UrlUtils.getMimeTypeByUrl(url)
        // failed loads of images, styles and other non-page resources are ignored
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType!!.startsWith("image/") || mimeType.startsWith("application/")
                || mimeType == "text/css" || mimeType == "unknown"
            ) {
                return
            }
        }

        // Only a load with a non-empty type reaches the error path; an empty type ends here with
        // no visible change.
        if (!TextUtils.isEmpty(mimeType)) {
            // A failed return page re-enables the WebView disabled in onPageStarted. Any other
            // failure is reported and passed to the connection error handler. In both cases the
            // error view is then shown.
            if (isBackRefUrl(url)) {
                view.isEnabled = true
            } else {
                sendErrorToFirebase(url, description)
                ConnectionErrorHandler.show(context, null)
            }
            UiUtils.show(errorView)
        }

    }

    override fun onPaymentResult(checkoutResult: BankPaymentResult?) {
        // results are only accepted from the bank's return page
        if (!isBackRefPageLoaded) {
            return
        }
        // A null result is handled like a connection failure: the error view is shown, the error
        // is reported and the handler is invoked.
        if (checkoutResult == null) {
            UiUtils.show(errorView)
            sendErrorToFirebase(null, null)
            ConnectionErrorHandler.show(context, null)

        } else if ("0" == checkoutResult.result) {
            // Only the exact string "0" counts as success. Any other value, including null, leads
            // to the error dialog with the bank's message.
            onBankPaymentSuccess()
        } else {
            onPaymentError(checkoutResult.mobile_payment_error)
        }
    }

    private fun onBankPaymentSuccess() {
        // The fragment is closed first, and then RefreshOrder is posted on the UI queue of the
        // event bus.
        finishFragment()
        Log.d("PostPaymentView", "Sending RefreshOrder event in onBankPaymentSuccess()")
        EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
    }

    private fun onPaymentError(message: String?) {
        // No dialog is shown when the activity is gone, the fragment was never injected, or the
        // current fragment is not this view's fragment; in those cases the fragment is not closed
        // either.
        if (BaseActivity.isActivityDestroyed(context) ||
            !::baseFragment.isInitialized ||
            mainActivity.currentFragment !== baseFragment.get()
        ) {
            return
        }

        val builder = MaterialDialog.Builder(context)
        builder.title(R.string.error_title)
        builder.content(if (message != null) message else "")
        builder.positiveText(R.string.button_ok)
        // Both cancelling and pressing OK close the fragment, so the user leaves the payment
        // screen either way.
        builder.cancelListener { _ -> finishFragment() }
        builder.callback(object : MaterialDialog.ButtonCallback() {
            override fun onPositive(dialog: MaterialDialog) {
                finishFragment()
            }
        })
        builder.show()
    }

    private fun finishFragment() {
        // Closing goes through the activity's back press and is skipped once the activity is
        // destroyed.
        if (!BaseActivity.isActivityDestroyed(context)) {
            BaseActivity.get(context).onBackPressed()
        }
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // Events from another context, and events arriving before injection, are ignored.
        if (event.isAnotherContext(context) || !::baseFragment.isInitialized) {
            return
        }

        val baseFragment = baseFragment.get()
        // A hidden fragment ignores the retry, while a cleared weak reference (null) does not stop
        // it.
        if (baseFragment != null && baseFragment.isHidden) {
            return
        }

        UiUtils.hide(errorView)
        webView?.reload()
    }

    companion object {
        /**
         * isDefaultBackRefUrl compares these as whole strings, so a query string or trailing slash
         * prevents a match.
         */
        private const val DEFAULT_WFP_RETURN_URL = "https://secure.wayforpay.com/return"
        private const val NORTAZO_PAY_RETURN_URL = "https://checkout.kastapay.ua/closing"
    }
}
