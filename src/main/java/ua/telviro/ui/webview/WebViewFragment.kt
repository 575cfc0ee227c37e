package ua.telviro.ui.webview

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.LocaleHelper

class WebViewFragment : BaseFragment() {

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    companion object {

        val FRAGMENT_TAG: String = WebViewFragment::class.java.simpleName

        private const val EXTRA_URL = "extra_url"

        @JvmOverloads
        fun show(context: Context?, url: String?, container: TabFragments? = null) {
            // When the context does not resolve to a MainActivity, nothing is shown and no error
            // is raised.
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                val extra = Bundle().apply {
                    putString(EXTRA_URL, url)
                }
                activity.navigationFragmentController.show(WebViewFragment::class.java, container, extra, null, null)
            }
        }
    }

    private var webView: MKWebView? = null

    private fun initViews(view: View) {
        webView = view.findViewById(R.id.web_browser)
    }

    override fun onSetupTitle() {
        titleToolbar.showLogoAndUp()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_webview, container, false)

        initViews(view)

        // If the inflated layout has no web_browser view, the fragment returns no content view and
        // installs no listener.
        val webView = webView ?: return null

        webView.setUrlListener(object : MKWebView.UrlListener {

            override fun onLoad(url: String?) {
            }

            override fun shouldOverrideUrl(url: String?): Boolean {
                if (url != null && url.startsWith("intent://")) {
                    handleIntentUrl(url)
                    return true
                }

                val uri = if (url != null) {
                    Uri.parse(url)
                } else {
                    null
                }

                sendTrackingAnalytics(url)

                // A URL that the dispatcher consumes is not loaded by the web view, because true
                // is returned.
                if (UrlHelper.shouldOverrideUrl(deepLinkDispatcher, url)) {
                    return true
                }

                if (UrlHelper.isTelviRoHost(hostProvider, uri)) {
                    if (!UrlHelper.hasBare(uri)) {
                        // The current load is stopped and the rewritten URL is loaded instead, and
                        // returning true keeps the original URL from loading.
                        this@WebViewFragment.webView?.stopLoading()
                        this@WebViewFragment.webView?.loadUrlWithHeaders(UrlHelper.getUrlWithBare(uri).toString())
                        return true
                    }
                }

                return false
            }
        })

        // This may be null when show() was given a null URL.
        val url = requireArguments().getString(EXTRA_URL)

        webView.loadUrlWithHeaders(url)
        // The listener tracks later navigations, while the starting URL is tracked here.
        sendTrackingAnalytics(url)

        return view
    }

    private fun handleIntentUrl(url: String) {
        try {
            // BROWSABLE is added, and the component and selector are cleared, so the parsed intent
            // can match only by its other fields and cannot target a named component.
            startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            })
            // The fragment is removed only after the launch succeeds; a parse or launch failure
            // skips this and is recorded below.
            removeFragment(context)
        } catch (e: Throwable) {
            //just to avoid crashing
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(requireView(), savedInstanceState)
        LocaleHelper.setLocale(requireContext())
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onBackPressed(): Boolean {
        // Back steps through the web history first, and the base handling runs only when no page
        // is left to go back to.
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field is cleared with the view, so the listener's safe calls do nothing after the
        // view is gone.
        webView = null
    }

    private fun sendTrackingAnalytics(url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            if (uri != null) {
                val lastPathSegment = uri.lastPathSegment ?: return
                val screenName = "WebViewFragment_$lastPathSegment"

                if (MKAnalytics.get().renameScreen(analyticsScreenRecord, screenName)) {
                    MKAnalytics.get().openScreen(analyticsScreenRecord)
                }

                AnalyticsUtils.getHelper().setCurrentScreen(requireActivity(), screenName, "WebViewFragment")
            }
        }
    }
}
