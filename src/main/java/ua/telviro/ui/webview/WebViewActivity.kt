package ua.telviro.ui.webview

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import butterknife.ButterKnife
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.TitleView

/**
 * Shows one web page in the app's web view, with the app bar and back stepping through the page
 * history.
 */
class WebViewActivity : BaseActivity() {

    @JvmField
    var mWebView: MKWebView? = null

    @Inject
    lateinit var titleView: TitleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ButterKnife.bind(this)
        titleView.showLogoAndUp()
        if (intent.getBooleanExtra(EXTRA_HELP, false)) {
            titleView.setTitle(R.string.help)
        }
        mWebView?.loadUrlWithHeaders(intent.getStringExtra(EXTRA_URL))
    }

    /**
     * Steps back through the page history first; only at its start does back leave the activity.
     */
    override fun onBackPressed() {
        val webView = mWebView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun createActivityGraph(): ObjectGraph {
        return ActivityScope.activityScope(this).resultGraph
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_HELP = "extra_help"

        @JvmStatic
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }

        /**
         * Opens a help page, titled as help.
         */
        @JvmStatic
        fun startHelp(context: Context, url: String?) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_HELP, true)
            )
        }
    }
}
