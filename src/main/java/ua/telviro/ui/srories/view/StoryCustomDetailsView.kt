/*
 * Shows a story slide's banner as a card, filling in its title and, if present, its description,
 * and making the banner area clickable. A click records analytics for the slide and then opens the
 * banner's target link, first as a deep link and otherwise in the in-app web view. Dependencies
 * are injected from the view scope in onFinishInflate, and the view stays registered on the event
 * bus only while attached to a window.
 */
package ua.telviro.ui.srories.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.data.story.StoryController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.AnalyticsUtils

class StoryCustomDetailsView : CardView {
    @Inject
    lateinit var storyController: StoryController

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    private var slide: Slide? = null


    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.single_story_custom_details_view, this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(getContext(), R.layout.single_story_custom_details_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(getContext(), R.layout.single_story_custom_details_view, this)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Injection runs after super.onFinishInflate, so the inflated children exist first; until then
     * the lateinit fields are unset.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val scope = ViewScope.viewScope(context)
        scope.inject(this)
    }


    @SuppressLint("CutPasteId")
    fun setDetails(slide: Slide, position: Int, storyReference: String) {
        this.slide = slide
        val banner = slide.banner
        // The container is made visible here, so the banner area only shows once details have been
        // set.
        findViewById<View>(R.id.custom_banner_container).visibility = View.VISIBLE
        // The listener captures this call's slide, position and story reference; a later
        // setDetails call replaces it.
        findViewById<View>(R.id.custom_banner_container).setOnClickListener {
            AnalyticsUtils.getHelper().pushClickSlide(context, slide, position, storyReference)
            // The three data values are put before pushEvent so the SLIDE_CLICK event is sent with
            // them.
            MKAnalytics.get().run {
                putData(MKAnalytics.mapOf("CH_SLIDE", slide))
                putData(MKAnalytics.mapOf("CH_SLIDE_POSITION", position))
                putData(MKAnalytics.mapOf("CH_SLIDE_STORY_REFERENCE", storyReference))
                pushEvent(EventType.SLIDE_CLICK)
            }
            val targetUrl = slide.banner.targetUrl
            // With a null or empty URL, or before injection, a click only records analytics and
            // opens nothing.
            if (!targetUrl.isNullOrEmpty() && ::mDeepLinkDispatcher.isInitialized) {
                val uri = Uri.parse(targetUrl)
                val context = context
                // Fall back to the in-app web view when the link is not a supported deep link
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                    WebViewFragment.show(context, targetUrl)
                }
            }
        }
        findViewById<MKTextView>(R.id.slide_details_custom_name).setText(banner.title)
        // When the description is null, the description view is not touched and keeps its current
        // visibility and text.
        if (banner.description != null && childCount != 0) {
            findViewById<View>(R.id.slide_details_custom_description).visibility = View.VISIBLE
            findViewById<MKTextView>(R.id.slide_details_custom_description).text = banner.description
        }
    }

    companion object {
        private const val TAG = "StoryCustomDetailsView"
    }
}
