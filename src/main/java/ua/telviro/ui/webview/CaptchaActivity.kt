/*
 * Shows a captcha page in an MKWebView and hands its answer back to the caller as an activity
 * result. onCreate loads the captcha URL built from the production API host and watches each
 * navigation through the URL listener. When a URL carries the response query parameter, its value
 * goes into a result Intent and the activity finishes.
 */
package ua.telviro.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.TitleView
import ua.telviro.utils.LocaleHelper

class CaptchaActivity : BaseActivity() {
    @Inject lateinit var titleView: TitleView
    @Inject lateinit var hostProvider: HostProvider

    private lateinit var webView: MKWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        initViews()
        titleView.showLogoAndUp()
        val url = hostProvider.productionApiUrl + CAPTCHA_APPS_WEBVIEW
        webView.setUrlListener(object : MKWebView.UrlListener {
            override fun onLoad(url: String?) {}

            // Returning false lets the WebView load every URL. The URL is only inspected, and a
            // null URL or one without the parameter is ignored.
            override fun shouldOverrideUrl(url: String?): Boolean {
                val uri: Uri? = if (url != null) Uri.parse(url) else null
                val captchaResult = uri?.getQueryParameter(G_RECAPTCHA_RESPONSE)
                // For example, ...?g-recaptcha-response=abc sets RESULT_OK with the extra
                // g-recaptcha-response=abc.
                if (captchaResult != null) {
                    val activity = this@CaptchaActivity
                    val intent = Intent()
                    intent.putExtra(G_RECAPTCHA_RESPONSE, captchaResult)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                return false
            }
        })
        webView.loadUrlWithHeaders(url)
        LocaleHelper.setLocale(this)
        titleView.setTitle(R.string.new_auth_titile)
    }

    private fun initViews() {
        // This must run before webView is used in onCreate. The !! fails fast if the layout has no
        // R.id.web_browser.
        webView = findViewById<MKWebView>(R.id.web_browser)!!
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is no page
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val CAPTCHA_APPS_WEBVIEW: String = "/captcha-apps-webview/"
        const val G_RECAPTCHA_RESPONSE: String = "g-recaptcha-response"
    }

    /**
     * Supplies the graph built by ActivityScope, which lists CaptchaActivity among its injects.
     */
    override fun createActivityGraph(): ObjectGraph {
        return ActivityScope.activityScope(this).resultGraph
    }
}
