/*
 * Every constructor inflates the open_story_details_view layout into this view, and onClicked
 * turns a tap on a story slide into navigation. It checks the slide's URL visibility, records the
 * click through AnalyticsUtils, then hands the slide's banner URL to the injected
 * DeepLinkDispatcher. When the dispatcher does not take the URL, it falls back to WebViewFragment.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.facilities.EventBus
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.AnalyticsUtils

class OpenSlideDetailsView : FrameLayout
{
    companion object
    {
        private val TAG = "OpenSlideDetailsView"
    }

    @Inject lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)
    {
        View.inflate(context, R.layout.open_story_details_view, this)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        View.inflate(context, R.layout.open_story_details_view, this)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        View.inflate(context, R.layout.open_story_details_view, this)
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
    }

    // This works from construction on, since every constructor inflates the layout that holds
    // action_text_view.
    fun setAction(action: String) = findViewById<MKTextView>(R.id.action_text_view).setText(action)

    fun onClicked(storyItem: StoryItem, position: Int)
    {
        // Only an explicit false stops the click; null and true both continue.
        if (storyItem.slides[position].isUrlVisible != null && !storyItem.slides[position].isUrlVisible!!)
        {
            return
        }

        AnalyticsUtils.getHelper().pushClickSlide(context, storyItem.slides[position], position, storyItem.reference)

        val targetUrl = storyItem.slides[position].banner.targetUrl

        // An empty URL, or a dispatcher not yet injected, opens nothing, although the analytics
        // push above has already happened.
        if (targetUrl.isNotEmpty() && this::mDeepLinkDispatcher.isInitialized)
        {
            val uri = Uri.parse(targetUrl)
            val context: Context = context

            // A false return means no deep-link handler took the URI, so the raw URL opens in a
            // web view.
            if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri))
            {
                WebViewFragment.show(context, targetUrl)
            }
        }
    }
}
