/*
 * Renders one link as an image with an optional label bar and opens the link on tap. After
 * inflation, onFinishInflate binds the layout and injects the deep-link dispatcher and host
 * provider, and the adapter then calls bind for each row it shows. A tap logs an analytics event,
 * then either starts a supported deep link or opens the URL in a web view.
 */
package ua.telviro.ui.landing.sections.main.links

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.landing.LandingLink
import ua.telviro.databinding.LinksCollectionHolderImageBinding
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.isValidColor

class LinksCollectionItemImage : LinearLayout {

    lateinit var binding: LinksCollectionHolderImageBinding

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The binding must be created only after the children exist. Injection must finish before any
     * tap, because the click listener uses mDeepLinkDispatcher.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LinksCollectionHolderImageBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Recycled rows are not reset where data is missing: an empty image or an invalid color keeps
     * the previous row's image or colors.
     */
    fun bind(linksCollection: LandingLink, position: Int) {
        binding.run {
            linksCollection.image?.let {
                if (it.isNotEmpty()) {
                    linkItemImage.setImageUrl(linksCollection.image)
                }
            }

            val label = linksCollection.label
            if (!label.isNullOrEmpty()) {
                textContainer.visibility = View.VISIBLE

                linksCollectionImageText.text = linksCollection.label
                linksCollection.color?.let { color ->
                    if (color.isNotEmpty() && isValidColor(color))
                        linksCollectionImageText.setTextColor(Color.parseColor(color))
                }
            } else {
                // The label bar is hidden when the label is null or empty, so a recycled row never
                // shows a stale label.
                textContainer.visibility = View.GONE
            }

            // The background color is applied to textContainer even when the bar is hidden.
            linksCollection.bg_color?.let {
                if (it.isNotEmpty() && isValidColor(it))
                    textContainer.setBackgroundColor(Color.parseColor(it))
            }

            val url = linksCollection.url
            if (!url.isNullOrEmpty()) {
                // The position captured here is the one from bind time, and it is sent with the
                // link in the click event.
                imageHolder.setOnClickListener {
                    MKAnalytics.get()
                        .putData(MKAnalytics.mapOf("CH_LINKS_COLLECTION", linksCollection))
                        .putData(MKAnalytics.mapOf("CH_LINKS_COLLECTION_POSITION", position))
                        .pushEvent(EventType.LINKS_COLLECTION_CLICK)

                    val uri = Uri.parse(linksCollection.url)
                    // A false result means the dispatcher did not take the URI, so the web view is
                    // used instead.
                    if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                        WebViewFragment.show(context, linksCollection.url)
                    }
                }
            } else {
                // Clearing the listener stops a recycled row from opening the previous row's link.
                imageHolder.setOnClickListener(null)
            }
        }
    }
}
