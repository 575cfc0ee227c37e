/*
 * Card that shows the product linked to a story slide and opens the slide's target when tapped.
 * Each constructor inflates the same layout into the card, and field injection happens in
 * onFinishInflate, so the injected services exist only after that callback. setDetails looks the
 * product up through StoryController. When it is found, the card fills in the name, first image
 * and price and installs a click handler that first records analytics, then tries a deep link and
 * falls back to a web view. The card is registered on the EventBus while attached to a window.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.data.story.StoryController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.AnalyticsUtils

@StabilityInferred(parameters = 0)
class StoryProductDetailsView : CardView {
    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var storyController: StoryController

    /**
     * Last slide passed to setDetails; the click handler uses the captured parameter instead.
     */
    private var slide: Slide? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.single_story_product_details_view, this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.single_story_product_details_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.single_story_product_details_view, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister call on detach, so the bus holds this view only while it is
        // attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fills mDeepLinkDispatcher and storyController; setDetails reads storyController, so it
        // must be called after this.
        ViewScope.viewScope(context).inject(this)
    }

    fun setDetails(slide: Slide, position: Int, storyReference: String) {
        this.slide = slide
        // When no product matches the banner's productId nothing below runs, so the container
        // keeps its previous visibility and click listener.
        val productInfo = storyController.getProductInfoById(slide.banner.productId)
        if (productInfo != null) {
            findViewById<View>(R.id.details_container).visibility = View.VISIBLE
            setOnClickListener {
                fun startWebView(context1: Context, slide1: Slide) {
                    val uri = Uri.parse(slide1.banner.targetUrl)
                    // A false result means the URI was not handled in-app, so the same target URL
                    // opens in WebViewFragment.
                    if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                        WebViewFragment.show(context1, slide1.banner.targetUrl)
                    }
                }

                fun startSlideClick(context1: Context, slide1: Slide, position1: Int, name: String) {
                    // The slide, its position and the story reference go to the analytics helper,
                    // and also to MKAnalytics as three data entries followed by a SLIDE_CLICK
                    // event.
                    AnalyticsUtils.getHelper().pushClickSlide(context1, slide1, position1, name)
                    with(MKAnalytics.get()) {
                        putData(MKAnalytics.mapOf("CH_SLIDE", slide1))
                        putData(MKAnalytics.mapOf("CH_SLIDE_POSITION", position1))
                        putData(MKAnalytics.mapOf("CH_SLIDE_STORY_REFERENCE", name))
                        pushEvent(EventType.SLIDE_CLICK)
                    }

                }
                // Analytics are recorded before navigation, whether or not navigation then
                // happens.
                startSlideClick(context, slide, position, storyReference)
                // Navigation needs at least one child view and an injected dispatcher; otherwise
                // the tap only records analytics.
                if (childCount != 0 && ::mDeepLinkDispatcher.isInitialized) {
                    startWebView(context, slide)
                }
            }
            findViewById<MKTextView>(R.id.slide_details_product_name).text = productInfo.full_name
            // firstOrNull gives null for a missing or empty image list, and that null is passed on
            // to setImageUrl.
            findViewById<MKImageView>(R.id.slide_details_product_image)
                    .setImageUrl(productInfo.images?.firstOrNull())
            // The value from getCurrentPrice is formatted through the hrn_float string resource.
            findViewById<MKTextView>(R.id.price)
                    .text = context.getString(R.string.hrn_float, productInfo.getCurrentPrice())
        }
    }

    companion object {
        private const val TAG = "StoryProductDetailsView"

        @StabilityInferred(parameters = 1)
        class CloseStory
    }
}
