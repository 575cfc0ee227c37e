/*
 * Displays a promotional timer banner configured by a ConfigTimer. onFinishInflate injects the
 * DeepLinkDispatcher and binds the child views, so init must be called after inflation, since
 * binding is lateinit. init logs a show event and then, only if the finish time is still in the
 * future, shows the view and fills in the title, description, countdown, colors and click
 * handling. Clicks either open the configured URL, through the deep-link dispatcher or a web view,
 * or only report analytics. In that second case, clickCount limits the report to the first click
 * after the view last became visible.
 */
package ua.telviro.ui.campaigns.black

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout


import java.text.ParseException
import java.util.Date

import javax.inject.Inject

import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.ConfigTimer
import ua.telviro.databinding.BlackTimerViewBinding
import ua.telviro.ui.campaigns.ViewScope
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.isValidColor
import ua.telviro.utils.ServerDateTimeUtils

class BlackTimerView : ConstraintLayout {

    lateinit var binding: BlackTimerViewBinding
    private var mConfigTimer: ConfigTimer? = null

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    @SuppressLint("SimpleDateFormat")
    fun init(configTimer: ConfigTimer) {
        mConfigTimer = configTimer

        // The show event is pushed on every init call, before the finish-time check, so expired
        // timers are reported as shown too.
        MKAnalytics.get().run {
            putData(MKAnalytics.mapOf("CH_TIMER_BANNER", configTimer))
            pushEvent(EventType.TIMER_BANNER_SHOW, configTimer.id)
        }


        // The configured colors are prefixed with "#" for Color.parseColor, for example "FF0000"
        // becomes "#FF0000". Each use is checked with isValidColor first, because Color.parseColor
        // throws IllegalArgumentException on input it cannot parse.
        val fontColor: String? = if (configTimer.font_color != null) {
            "#${configTimer.font_color}"
        } else {
            null
        }
        val bgColor: String? = if (configTimer.bg_color != null) {
            "#${configTimer.bg_color}"
        } else {
            null
        }

        // This is the current time minus the client correction. Comparing the finish time against
        // it gives the same result as the millisLeft formula below.
        val now = Date(System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection())

        // If finishes_at is null or not after now, nothing in this method runs. The view is not
        // shown here, and its existing visibility and listeners stay as they were.
        if (configTimer.finishes_at != null && configTimer.finishes_at!!.after(now)) {
            UiUtils.show(this)
            binding.run {


                // Title and description are shown only when present. Absent ones keep whatever
                // visibility the layout gave them.
                configTimer.title?.let {
                    UiUtils.show(blackTimerTitle)
                    blackTimerTitle.text = it
                    if (isValidColor(fontColor)) {
                        blackTimerTitle.setTextColor(Color.parseColor(fontColor))
                    }
                }

                configTimer.description?.let {
                    UiUtils.show(blackTimerDescription)
                    blackTimerDescription.text = it
                    if (isValidColor(fontColor)) {
                        blackTimerDescription.setTextColor(Color.parseColor(fontColor))
                    }
                }


                // A ParseException thrown inside this block is recorded to Crashlytics instead of
                // propagating, and the URL and background setup below still runs.
                try {
                    configTimer.finishes_at?.let {
                        // For example, with a correction of 2,000 ms, a current time of 1,000,000
                        // and a finish time of 1,010,000, millisLeft is 1,010,000 + 2,000 −
                        // 1,000,000 = 12,000 ms.
                        val millisLeft =
                            it.time + ServerDateTimeUtils.getClientDateTimeCorrection() - System.currentTimeMillis()
                        // The countdown starts only when time remains and the timer flag is
                        // explicitly true. A null flag counts as off.
                        if (millisLeft >= 0 && configTimer.timer == true) {
                            blackTimerCountDown.run {
                                setType(CountDownLabel.Type.BLACK_TIMER)
                                setMillisLeft(millisLeft)
                                if (isValidColor(fontColor)) {
                                    setTextColor(Color.parseColor(fontColor))
                                }
                                UiUtils.show(this)
                                start(this)
                            }
                        }
                    }

                } catch (e: ParseException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }


                val url = configTimer.url
                // The URL click path is used only for a non-empty URL and when injection has set
                // the dispatcher, so the lateinit dispatcher is never read before it has been set.
                if (url != null && url.isNotEmpty() && this@BlackTimerView::mDeepLinkDispatcher.isInitialized) {
                    val uri = Uri.parse(url)
                    blackTimerContainer.setOnClickListener(View.OnClickListener {
                        AnalyticsUtils.getHelper().pushClickBlackTimer(configTimer)
                        MKAnalytics.get().pushEvent(EventType.TIMER_BANNER_CLICK)
                        // If the dispatcher reports that it cannot handle the URI, the raw URL
                        // string is opened in WebViewFragment instead.
                        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                            WebViewFragment.show(context, configTimer.url)
                        }
                    })
                } else {
                    // Without a usable URL, a click only reports analytics, through onTimerClick.
                    blackTimerContainer.setOnClickListener(View.OnClickListener {
                        onTimerClick(this@BlackTimerView, configTimer, it)
                    })
                }

                // The background color is applied to the inner blackTimerView child, not to this
                // layout.
                if (isValidColor(bgColor)) {
                    blackTimerView.setBackgroundColor(Color.parseColor(bgColor))
                }
            }
        }
    }

    /**
     * This counts clicks since the view last became visible. It is read and incremented only by
     * onTimerClick.
     */
    private var clickCount = 0
    /**
     * Android calls this method when the visibility of this view or of any of its ancestors
     * changes. A change to VISIBLE restarts the click count.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            clickCount = 0
        }
    }

    companion object {
        // Reports only the first click after the view became visible
        @JvmStatic
        fun onTimerClick(view: BlackTimerView, timer: ConfigTimer, it: View) {
            // For example, the first click sees 0 and reports, leaving the count at 1. Later
            // clicks see 1 or more and report nothing, until the view becomes visible again.
            if (view.clickCount == 0) {
                MKAnalytics.get().run {
                    AnalyticsUtils.getHelper().pushClickBlackTimer(timer)
                    pushEvent(EventType.TIMER_BANNER_CLICK)
                }
            }
            view.clickCount++
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        // Injection runs before binding, so by the time init is callable both the dispatcher and
        // the views are ready.
        binding = BlackTimerViewBinding.bind(this)
    }
}
