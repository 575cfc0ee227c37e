/*
 * Renders one link as a text card and opens the link on tap. onFinishInflate binds the layout and
 * injects dependencies, and bind then sets the label, the colors and the click action for each
 * row. Unlike the image row, every field is reset on each bind, so a recycled row carries nothing
 * over from an earlier item.
 */
package ua.telviro.ui.landing.sections.main.links

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.landing.LandingLink
import ua.telviro.databinding.LinksCollectionHolderTextBinding
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.isValidColor

class LinksCollectionItemText : LinearLayout {

    lateinit var binding
            : LinksCollectionHolderTextBinding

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
     * Runs once the children are inflated. Injection here must happen before any tap, because the
     * click listener relies on mDeepLinkDispatcher.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LinksCollectionHolderTextBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    fun bind(linksCollection: LandingLink, position: Int) {
        binding.run {

            // A null or empty label leaves the text empty.
            linksCollectionText.text = ""
            linksCollection.label?.let {
                if (it.isNotEmpty())
                    linksCollectionText.text = linksCollection.label
            }
            // Missing or invalid colors fall back to defaults. For example, a color of "" or a
            // string that isValidColor rejects gives charcoal_grey_87 text, and the same for
            // bg_color gives a white card.
            val color = linksCollection.color
            if (!color.isNullOrEmpty() && isValidColor(color))
                linksCollectionText.setTextColor(Color.parseColor(color))
            else
                linksCollectionText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_87))
            val bgColor = linksCollection.bg_color
            if (!bgColor.isNullOrEmpty() && isValidColor(bgColor))
                linksCollectionPlaceholder.setCardBackgroundColor(Color.parseColor(bgColor))
            else
                linksCollectionPlaceholder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))

            val url = linksCollection.url
            // With no url, the card's click listener is cleared.
            if (!url.isNullOrEmpty()) {
                // The click reports the link and its bind-time position to analytics before
                // navigating.
                linksCollectionPlaceholder.setOnClickListener {
                    MKAnalytics.get()
                        .putData(MKAnalytics.mapOf("CH_LINKS_COLLECTION", linksCollection))
                        .putData(MKAnalytics.mapOf("CH_LINKS_COLLECTION_POSITION", position))
                        .pushEvent(EventType.LINKS_COLLECTION_CLICK)

                    val uri = Uri.parse(linksCollection.url)
                    // When the dispatcher does not handle the URI, the URL opens in a web view
                    // instead.
                    if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri))
                        WebViewFragment.show(context, linksCollection.url)
                }
            } else {
                linksCollectionPlaceholder.setOnClickListener(null)
            }
        }
    }

}
