/*
 * A view switcher that holds a WebView page layout and an error layout. It loads a URL with
 * analytics headers and the user's session cookie, and moves between the page, a progress
 * indicator and the error view. Fields are injected in onFinishInflate before inflate builds the
 * children, and init then sets up the WebView and installs two client classes. These clients hold
 * this view only weakly and forward page, progress, error and fullscreen callbacks back to it.
 * While attached, event-bus handlers rewrite cookies on sign-in and sign-out, pause or resume the
 * WebView with its activity, and retry after errors; detaching destroys the WebView and the next
 * attach inflates it again.
 */
package ua.telviro.ui.webview

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.saveSessionMilliseconds
import ua.telviro.utils.setChSession

@StabilityInferred(parameters = 0)
class MKWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BetterViewAnimator(context, attrs) {

    /**
     * Root of the page layout. It is null before inflate, after a failed inflation or after
     * detaching, and onAttachedToWindow rebuilds the children when it is null.
     */
    private var webViewLayout: View? = null
    private var webView: WebView? = null
    private var progressView: ProgressView? = null
    /**
     * Last non-empty URL given to loadUrlWithHeaders, with _bare=1 added for own hosts. init loads
     * it, and MKWebViewClient compares navigations against it.
     */
    private var url: String? = null
    private var urlListener: UrlListener? = null

    /**
     * Filled with authController by ViewScope injection in onFinishInflate; setSession reads both
     * fields.
     */
    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var authController: AuthController

    private var fullscreenListener: FullscreenListener? = null

    /**
     * Returning true from shouldOverrideUrl makes MKWebViewClient report the navigation as
     * handled, so the WebView does not load it. onLoad hears of every page start.
     */
    interface UrlListener {
        fun shouldOverrideUrl(url: String?): Boolean
        fun onLoad(url: String?)
    }

    fun setUrlListener(urlListener: UrlListener) {
        this.urlListener = urlListener
    }

    /** The inner WebView's settings; null until the page layout has been inflated. */
    val webSettings: WebSettings?
        get() = webView?.settings

    /**
     * Rebuilds all children from scratch. It removes every child, adds the page layout if it
     * inflated, adds the error layout and then runs init. If the page layout fails to inflate, the
     * failure goes to Crashlytics and only the error layout is added.
     */
    private fun inflate() {
        removeAllViews()

        webViewLayout = try {
            // The page layout is inflated with the application context, while the error layout
            // below uses the view's own context.
            View.inflate(context.applicationContext, R.layout.mk_web_view, null)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        webViewLayout?.let { view ->
            webView = view.findViewById(R.id.wv_web_browser)
            progressView = view.findViewById(R.id.wv_progress_view)
            addView(view)
        }

        View.inflate(context, R.layout.mk_web_view_error, null)?.let {
            addView(it)
        }
        init()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must come first, because inflate ends in init and setSession, which read
        // hostProvider and authController.
        ViewScope.viewScope(context).inject(this)
        inflate()
    }

    /**
     * Reaches MKWebView only through a WeakReference, so forwarding to it stops once the view has
     * been collected.
     */
    class MKWebViewClient(mkWebView: ua.telviro.ui.webview.MKWebView) : WebViewClient() {
        private val webViewRef = WeakReference(mkWebView)
        private var currentUrl: String? = null
        private var startUrl: String? = null

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {

            val mkWebView = webViewRef.get() ?: return false
            val listener = mkWebView.urlListener ?: return false

            val currentUrl = mkWebView.url ?: return false

            return if (currentUrl != url) {
                listener.shouldOverrideUrl(url)
            } else
                false
        }

        override fun onPageFinished(view: WebView, url: String) {
            val context = MainApplication.getInstance().applicationContext
            // Runs for every finished page, even after the MKWebView is gone, because it uses the
            // application context.
            saveSessionMilliseconds(url, context)
            webViewRef.get()?.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webViewRef.get()?.urlListener?.onLoad(url)

            this.currentUrl = url
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            val mkWebView = webViewRef.get() ?: return
            // An error whose failingUrl differs from the last started page URL is ignored, so only
            // a failure of that page shows the error view.
            if (currentUrl == failingUrl) {
                mkWebView.showError(description)
            }
        }
    }

    /**
     * Same weak-reference forwarding for progress changes and for the custom views used while
     * fullscreen.
     */
    class MKWebChromeClient(mkWebView: ua.telviro.ui.webview.MKWebView) : WebChromeClient() {
        private val webViewRef = WeakReference(mkWebView)

        override fun onProgressChanged(view: WebView, progress: Int) {
            webViewRef.get()?.onProgressChanged(view, progress)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            webViewRef.get()?.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            webViewRef.get()?.onHideCustomView()
        }
    }

    /**
     * Does nothing unless both page views exist. Otherwise it shows progress over a hidden page on
     * the page child, turns on cookies, JavaScript and DOM storage, and installs the clients and
     * the download handler. It then writes the session cookies and loads the stored url, if any.
     */
    private fun init() {

        val webView = this.webView ?: return
        val progressView = this.progressView ?: return

        UiUtils.invisibled(webView)
        UiUtils.show(progressView)
        displayedChildId = R.id.webview_layout
        UiUtils.invisibled(webView)

        val cookieManager = CookieManager.getInstance()
        cookieManager.apply {
            setAcceptCookie(true)
        }

        val toolSettings = webView.settings
        toolSettings.javaScriptEnabled = true
        toolSettings.domStorageEnabled = true
        // The WebView keeps no saved instance state of its own, so a recreated view starts from
        // init's load.
        webView.setSaveEnabled(false)
        webView.webChromeClient = MKWebChromeClient(this)
        webView.webViewClient = MKWebViewClient(this)

        // Downloads are handed over to an external app; a download that replaced the whole page closes the web view screen
        webView.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url!!)
            val activity = MainApplication.get(webView.context).currentActivity

            activity?.startActivity(i)
            if (webView.getUrl() == url && activity is WebViewActivity) {
                activity.finish()
            }
        }
        // Cookies are written before loadUrl, so the first request of the stored url carries them.
        setSession(true)
        url?.let {
            webView.loadUrl(it, MKAnalytics.get().createWebViewHeader())
        }
    }

    private fun onHideCustomView() {
        fullscreenListener?.onHideCustomView()
    }

    /**
     * Acts only while the page layout is the displayed child, so a page that finishes after
     * showError leaves the error view in place.
     */
    private fun onPageFinished(view: WebView, url: String) {
        if (displayedChildId == R.id.webview_layout) {
            webView?.let {
                UiUtils.show(it)
            }
            progressView?.let {
                UiUtils.hide(it)
            }
        }
    }

    /**
     * At 100 the page is shown and the progress view hidden, whichever child is displayed. Any
     * lower value, such as 40, shows the progress view again.
     */
    private fun onProgressChanged(webView: WebView, newProgress: Int) {
        if (newProgress == 100) {
            this.webView?.let {
                UiUtils.show(it)
            }
            progressView?.let {
                UiUtils.hide(it)
            }
        } else {
            progressView?.let { UiUtils.show(it) }
        }
    }

    private fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        fullscreenListener?.onShowCustomView(view, callback)
    }

    /**
     * Clears every cookie in the shared CookieManager and, if signed in, sets telviro_sessionid
     * for the production API URL. It adds the setChSession cookies, flushes them to storage and
     * reloads when asked. After sign-out, the clear leaves no session cookie behind.
     */
    private fun setSession(reload:Boolean) {
        val webView = webView ?: return

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        cookieManager.removeAllCookie()
        if (authController.authorized()) {
            val session = authController.getSession(false)
            cookieManager.setCookie(hostProvider.productionApiUrl, "telviro_sessionid=$session")
        }

        setChSession(cookieManager, hostProvider.productionApiUrl, context)
        cookieManager.flush()
        if (reload) {
            webView.apply {
                reload()
            }
        }
    }

    /**
     * Shows the error child and also passes the description to ConnectionErrorHandler;
     * onRetryClickedEvent only acts while this child is displayed.
     */
    private fun showError(description: String) {
        displayedChildId = R.id.wv_error_view
        ConnectionErrorHandler.show(context, description)
        progressView?.let { UiUtils.hide(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view built from XML already inflated in onFinishInflate, so this rebuilds only after a
        // detach has cleared the page layout.
        if (webViewLayout == null) {
            inflate()
        }
        EventBus.register(this)
    }

    /**
     * Leaves the bus first, so no event reaches a WebView that is being torn down. The WebView is
     * then blanked, stopped, stripped of its chrome client and destroyed, and all page references
     * are nulled so the next attach builds a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        webViewLayout?.let {
            removeView(it)
            webViewLayout = null
        }
        webView?.let {
            val parent = it.parent
            // Removes every child of the WebView's parent, not just the WebView.
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            it.removeAllViewsInLayout()
            it.loadUrl("about:blank", MKAnalytics.get().createWebViewHeader())
            it.stopLoading()
            it.webChromeClient = null
            it.destroy()
            webView = null
        }
        progressView = null
    }

    @Subscribe
    fun onActivityPauseResumeEvent(event: BaseActivity.OnActivityPauseResumeEvent) {
        // Only events whose context is this view's context are handled, and exceptions from the
        // WebView are printed and swallowed.
        if (event.get() != context) return
        webView?.apply {
            try {
                // Inside apply these calls resolve to the WebView's own onResume/onPause, not this
                // class's methods, so JavaScript timers are not paused or resumed here.
                if (event.mIsResume) {
                    onResume()
                } else {
                    onPause()
                }
            } catch (e:Throwable) {
                e.printStackTrace()
            }
        }
    }

    @Subscribe
    fun onSignedIn(event: AuthController.SignedInEvent) {
        // Sign-in and sign-out both rewrite the cookies and reload the current page.
        setSession(true)
    }

    @Subscribe
    fun onSignedOut(event: AuthController.SignOutEvent) {
        setSession(true)
    }

    fun stopLoading() {
        webView?.apply { stopLoading() }
    }

    fun loadUrlWithHeaders(url: String?) {
        if (!url.isNullOrEmpty()) {
            this.url = UrlHelper.getUrlWithBare(Uri.parse(url)).toString()
        }
        this.url?.let {
            webView?.apply {
                loadUrl(it, MKAnalytics.get().createWebViewHeader())
            }
        }
    }

    /**
     * The WebView's current address, which can differ from the stored url after navigation; null
     * once detached.
     */
    fun getUrl(): String? {
        return webView?.getUrl()
    }

    /**
     * Unlike the bus handler, this also pauses JavaScript timers, which are shared by every
     * WebView in the process.
     */
    fun onPause() {
        webView?.apply {
            onPause()
            pauseTimers()
        }
    }

    fun onResume() {
        webView?.apply {
            onResume()
            resumeTimers()
        }
    }

    fun goBack() {
        webView?.apply { goBack() }
    }

    fun canGoBack() = webView?.canGoBack() ?: false

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        if (event.isAnotherContext(context)) {
            return
        }

        if (displayedChildId != R.id.wv_error_view) {
            return
        }

        webView?.let { webView ->
            UiUtils.invisibled(webView)
            progressView?.let { UiUtils.show(it) }
            displayedChildId = R.id.webview_layout
            webView.reload()
        } ?: run {
            this@MKWebView.inflate()
        }
    }

    interface FullscreenListener {
        fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)
        fun onHideCustomView()
    }
}
