/*
 * Base row view for search results that fills its two injected fields from the view scope once
 * inflation finishes. It uses them to open a result link, as an in-app deep link when supported or
 * otherwise in a web view, and it posts a reuse-query event for a tapped query.
 */
package ua.telviro.ui.search.holders

import android.content.Context
import android.net.Uri
import android.text.Spanned
import android.util.AttributeSet
import android.widget.RelativeLayout
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.facilities.EventBus
import ua.telviro.ui.search.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.highlightText

open class BaseSearchHolderItem : RelativeLayout {

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun createHighlightText(label: String?, mQuery: String): Spanned =
            highlightText(label, mQuery, HIGH_LIGHT_COLOR)

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
    }

    fun openSearchLink(url: String?) {
        // Null or empty urls are ignored, as are calls made before injection has filled both
        // fields.
        if (url.isNullOrEmpty() || !::mDeepLinkDispatcher.isInitialized || !::hostProvider.isInitialized) {
            return
        }

        // The path is appended with no separator, so a url of "/phones" becomes the production
        // host string followed directly by "/phones".
        val finalUrl = hostProvider.productionApiUrl + url
        val uri = Uri.parse(finalUrl)
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
            WebViewFragment.show(context, finalUrl)
        }
    }

    fun reuseQuery(query: String?) {
        if (query != null) {
            EventBus.post(OnReuseSearchQuery(query))
        }
    }

    companion object {
        const val HIGH_LIGHT_COLOR = "#97979d"

        class OnReuseSearchQuery(search: String) : EventBus.Event<String>(search)
    }
}
