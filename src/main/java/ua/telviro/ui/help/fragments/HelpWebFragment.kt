/*
 * Shows one help article in an MKWebView. It can be opened with both a title and a link in its
 * arguments, or with a link alone. With both it sets the toolbar and loads at once; otherwise it
 * loads the help menu and, in onNext, picks a title by matching the link against menu URLs before
 * loading. Every page goes through initWebView, whose URL listener sends other hosts to an
 * external app, hands supported deep links to the injected DeepLinkDispatcher and reloads URLs
 * that lack the bare form through UrlHelper. Back presses walk the web history before leaving the
 * fragment.
 */
package ua.telviro.ui.help.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.help.HelpData
import ua.telviro.databinding.ActivityHelpTextBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.TitleView
import ua.telviro.ui.webview.MKWebView
import ua.telviro.ui.webview.UrlHelper
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.LocaleHelper

class HelpWebFragment : HelpBaseFragment() {

    lateinit var binding: ActivityHelpTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpTextBinding.inflate(layoutInflater)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView = binding.progressView

        LocaleHelper.setLocale(requireContext())
        val helpTitle = arguments?.getString("extra_help_title")
        val helpLink = arguments?.getString(EXTRA_HELP_LINK)
        // A null title also takes this path, so a link shown with a null title gets its title from
        // the menu.
        if (helpTitle == null || helpLink == null) {
            loadHelpMenu()
        } else {
            setTitleView(helpTitle)
            initWebView(helpLink)
        }
    }

    override fun onNext(helpData: HelpData) {
        // The base handling runs first; with no link argument nothing else happens.
        super.onNext(helpData)
        val extraLink = arguments?.getString(EXTRA_HELP_LINK)
        if (extraLink == null)return

        // Titles are matched by prefix. The first menu URL that starts the link sets the title and
        // ends the loop, and each miss before it sets the main help title. With no match the main
        // title stays, and with empty data the toolbar is left as it was.
        for (item in helpData.data) {
            val (title, url) = item
            if (extraLink.startsWith(url)) {
                setTitleView(title)
                break
            }else{
                setTitleView(resources.getString(R.string.help_main_title))
            }
        }
        initWebView(extraLink)
    }

    /**
     * Returns true to consume back while the web view has history; only at its first page does the
     * base class decide.
     */
    override fun onBackPressed(): Boolean {
        if (binding.webviewTextHelp.canGoBack()) {
            binding.webviewTextHelp.goBack()
            return true
        }
        return super.onBackPressed()
    }

    override fun getFragmentTag(): String? = FRAGMENT_TAG

    override fun getCustomPaddingRect(): Rect {
            val height = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
            return Rect(0, height, 0, 0)
        }

    /**
     * Both fields are filled by the members injector for this class; the dispatcher is read
     * whenever the web view asks whether to override a URL.
     */
    @Inject   lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var mTitleView: TitleView
    /**
     * Tracks the screen for the starting URL, then sets up scrolling and the URL listener before
     * the first load, so navigations during that load are already handled.
     */
    private fun initWebView(url: String) {
        val uri = Uri.parse(url)
        sendTrackingAnalytics(uri)

        with(binding.webviewTextHelp) {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isScrollContainer = false
            setUrlListener(object : MKWebView.UrlListener {
                override fun onLoad(url: String?) {}
                override fun shouldOverrideUrl(url: String?): Boolean {
                    val uri = if (url != null) Uri.parse(url) else null
                    // Any host UrlHelper does not accept is opened through an ACTION_VIEW intent
                    // and kept out of the web view.
                    if (!UrlHelper.isTelviRoHost(uri)) {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                        return true
                    }

                    if (mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) return true
                    // A URL without the bare form is stopped and loaded again in that form, and
                    // tracked as a new screen. Returning true blocks the original request even
                    // when no bare URL can be built, while URLs already in bare form return false
                    // and load normally.
                    if (!UrlHelper.hasBare(uri)) {
                        val bareUri = UrlHelper.getUrlWithBare(uri)
                        if (bareUri != null) {
                            binding.webviewTextHelp.stopLoading()
                            binding.webviewTextHelp.loadUrlWithHeaders(bareUri.toString())
                            sendTrackingAnalytics(bareUri)
                        }
                    } else return false
                    return true
                }
            })
        }
        // The first load follows the same rule as navigation: bare URLs load as they are, and
        // others are rewritten first.
        if (UrlHelper.hasBare(uri)) {
            binding.webviewTextHelp.loadUrlWithHeaders(url)
        } else {
            reloadWithBare(uri)
        }

    }

    /**
     * Expects UrlHelper to build a bare form for this URI; a null result throws here.
     */
    private fun reloadWithBare(bareUri: Uri) {
        binding.webviewTextHelp.stopLoading()
        binding.webviewTextHelp.loadUrlWithHeaders(UrlHelper.getUrlWithBare(bareUri)!!.toString())
    }

    private fun sendTrackingAnalytics(url: Uri) {
        // The screen name is the last path segment with a fixed prefix, so a path ending in faq
        // gives HelpWebFragment_faq; a path with no segments gives HelpWebFragment_null through
        // string concatenation.
        val screenPostfix = "HelpWebFragment_" + url.lastPathSegment
        // The screen is reopened in analytics only when the rename reports a change.
        val isRenamed = MKAnalytics.get().renameScreen(analyticsScreenRecord, screenPostfix)
        if (isRenamed) {
            MKAnalytics.get().openScreen(analyticsScreenRecord)
        }
        AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(context), screenPostfix, "HelpWebFragment")
    }

    private fun setTitleView(title: String) {
        with(titleToolbar){
        setShowUp(true)
        setToolbarTitle(title) }
    }

    companion object {
        val FRAGMENT_TAG = HelpWebFragment::class.simpleName
        private const val EXTRA_HELP_LINK = "extra_help_link"

        /**
         * Opens in whichever tab is current, whereas HelpFragment uses the menu tab; a context
         * without MainActivity does nothing.
         */
        fun show(context: Context, title: String?, url: String) {
            val activity = MainActivity.getMainActivity(context)
            activity?.let {
                val bundle = bundleOf(EXTRA_HELP_LINK to url, "extra_help_title" to title)
                with(it.navigationFragmentController) { show(HelpWebFragment::class.java, currentTabContainer, bundle, null, null) }
            }
        }
    }
}
