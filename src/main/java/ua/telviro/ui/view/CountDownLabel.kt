/*
 * A label that counts down to a deadline on the elapsedRealtime clock and redraws once per second.
 * It ticks only while it is both started and in a visible window. setMillisLeft fixes the
 * deadline. start, stop and window visibility feed updateRunning, which schedules or cancels
 * TICK_WHAT messages on a main-looper TimerHandler. Each tick calls doWork, which redraws through
 * updateText and, once time is up, posts TimeEndEvent with the tag and stops. The label is
 * registered on EventBus while attached to a window. HideEvent and ShowEvent switch alpha, and
 * alpha 0 freezes redrawing. Type chooses both the layout of the running text and the end text.
 */
package ua.telviro.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat

import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.IllegalFormatException
import java.util.Locale
import java.util.TimeZone

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.utils.Pluralizer

/**
 * Виджет для показа времени обратного отсчёта. Самоуправляемый.
 * По окончании отсчёта отправляет [TimeEndEvent].
 */
@StabilityInferred(parameters = 0)
class CountDownLabel : MKTextView {

    /**
     * Deadline as an elapsedRealtime timestamp; only setMillisLeft sets it.
     */
    var base: Long = 0L
        private set
    private var type: Type? = null

    /**
     * mRunning means tick messages are scheduled; it follows mStarted (start/stop) combined with
     * mVisible (window visibility).
     */
    private var mRunning = false
    private var mVisible = false
    private var mStarted = false
    private var mHandler: TimerHandler? = null
    private var mPluralizer: Pluralizer? = null
    private var mFormatBuilder: StringBuilder? = null
    private var mFormatter: Formatter? = null
    /**
     * One-element argument array reused on every format call to avoid allocating a new one.
     */
    private val mFormatterArgs = arrayOfNulls<Any>(1)
    private var mFormatterLocale: Locale? = null

    /**
     * Updated only by ticks in doWork, not by setMillisLeft; it can go negative.
     */
    var leftMillis: Long = 0L
        private set

    var format: String? = null
        set(value) {
            field = value
            if (value != null && mFormatBuilder == null) {
                // Created for the first non-null format only; later formats reuse it, and the
                // length-based size is just the initial capacity.
                mFormatBuilder = StringBuilder(value.length * 2)
            }
        }

    private var mTextPrefix: String? = null
    private var mCampaignEnded: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
        // Layout preview leaves the pluralizer null.
        if (!isInEditMode) {
            mPluralizer = Pluralizer(
                resources.getStringArray(R.array.day_forms))
            considerTypefont(this, attrs)
        } else {
            mPluralizer = null
        }
        // The prefix is put in front of the running time only, never in front of the end texts.
        setTextPrefix("$text")
        text = "" // текст из разметки стал префиксом
    }

    private fun init() {
        mHandler = TimerHandler(this)
        setType(Type.CAMPAIGN_TITLE)
    }

    fun setMillisLeft(millisLeft: Long) {
        // For millisLeft 90000 the deadline is now plus 90 s, and the text is drawn at once;
        // ticking still needs start and a visible window.
        base = SystemClock.elapsedRealtime() + millisLeft
        updateText(SystemClock.elapsedRealtime())
    }

    fun setPluralizer(arrayId: Int) {
        val forms = resources.getStringArray(arrayId)
        mPluralizer = Pluralizer(forms)
    }

    // Sets the text only when it differs from the current one.
    fun setText(text: String?) {
        var t = text
        if (t == null) t = ""
        // Content comparison avoids a redundant text change and relayout on ticks where the text
        // did not change.
        if (!TextUtils.equals(getText(), t)) {
            // The cast selects TextView's CharSequence overload; a String argument would call this
            // method again.
            setText(t as CharSequence)
        }
    }

    fun setTextPrefix(text: String?) {
        mTextPrefix = text
    }

    /**
     * Caches the end text for the type; types not listed here, such as CAMPAIGN_TITLE, get
     * campaign_ended_new.
     */
    fun setType(type: Type) {
        this.type = type
        when (type) {
            Type.PRODUCT_TITLE -> {
                mCampaignEnded = resources.getString(R.string.campaign_ended_product_title)
            }

            Type.PRODUCT -> {
                mCampaignEnded = resources.getString(R.string.campaign_label_time_end)
            }

            Type.CAMPAIGN_NEW_ITEM -> {
                mCampaignEnded = resources.getString(R.string.campaign_ended_new)
            }

            Type.BLACK_TIMER -> {
                mCampaignEnded = "00:00"
            }

            Type.PRODUCT_LANDING -> {
                mCampaignEnded = context.getString(R.string.product_promo_landing_end)
            }

            Type.PRODUCT_LANDING_NEW -> {
                mCampaignEnded = context.getString(R.string.product_promo_landing_new_end)
            }

            else -> {
                mCampaignEnded = resources.getString(R.string.campaign_ended_new)
            }
        }
    }

    fun start(tag: Any?) {
        mStarted = true
        // The tag becomes the simple class name of the given object, or null, and is later carried
        // by TimeEndEvent.
        setTag(tag?.javaClass?.simpleName)
        updateRunning()
    }

    fun stop() {
        mStarted = false
        updateRunning()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Marking the label invisible makes updateRunning cancel ticking; clearing the handler
        // drops any message still queued.
        mVisible = false
        updateRunning()
        EventBus.unregister(this)
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
    }

    @Subscribe
    fun onHide(event: HideEvent) {
        // Besides hiding the label, alpha 0 makes updateText return early, so the text stays
        // frozen until ShowEvent.
        alpha = 0f
    }

    @Subscribe
    fun onShow(event: ShowEvent) {
        alpha = 1f
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // INVISIBLE and GONE both count as not visible and stop ticking.
        mVisible = (visibility == VISIBLE)
        updateRunning()
    }

    fun updateText() {
        updateText(SystemClock.elapsedRealtime())
    }

    @SuppressLint("SimpleDateFormat")
    @Synchronized
    private fun updateText(now: Long) {
        if (alpha == 0f) return

        val millisLeft = base - now
        // Integer division truncates: 1999 ms gives 1 s, 999 ms gives 0, so the end text appears
        // up to a second before leftMillis reaches zero.
        val sec = millisLeft / 1000

        if (sec <= 0) {
            when (type) {
                Type.PRODUCT -> {
                    setText(mCampaignEnded)
                }

                Type.CAMPAIGN_TITLE, Type.CAMPAIGN_ITEM, Type.CAMPAIGN_NEW_ITEM, Type.PRODUCT_TITLE -> {
                    // Relies on mCampaignEnded, which init sets through setType.
                    text = HtmlCompat.fromHtml(mCampaignEnded!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                Type.BLACK_TIMER, Type.PRODUCT_LANDING, Type.PRODUCT_LANDING_NEW -> {
                    setText(mCampaignEnded)
                }

                else -> {
                    // NEW_CAMPAIGN_TITLE and BASKET_ITEM show empty text at the end.
                    setText("")
                }
            }
        } else {
            // For sec 221462: days is 2 and inDay is 48662, which formats as 13:31:02.
            val days = sec / SECONDS_IN_DAY
            val inDay = sec % SECONDS_IN_DAY
            var textMessage = mTextPrefix ?: ""
            when (type) {
                Type.CAMPAIGN_TITLE, Type.NEW_CAMPAIGN_TITLE, Type.CAMPAIGN_ITEM, Type.CAMPAIGN_NEW_ITEM, Type.PRODUCT_TITLE, Type.BLACK_TIMER -> {
                    // 2 дня 13:31:02
                    if (days > 0L) {
                        textMessage += mPluralizer!!.getPlural(days.toInt()) + " "
                    }
                    textMessage += DateUtils.formatElapsedTime(inDay)
                }

                Type.BASKET_ITEM -> {
                    // Days are dropped here; only the remainder within the current day is shown.
                    textMessage += DateUtils.formatElapsedTime(inDay)
                }

                Type.PRODUCT_LANDING -> {
                    if (days > 0L) {
                        textMessage += context.getString(R.string.product_promo_landing_days, days)
                    }

                    val formatter = SimpleDateFormat(
                        context.getString(R.string.product_promo_landing_counter_format)
                    )
                    // UTC keeps the epoch-based Date from being shifted by the local offset, so
                    // the pattern shows the remaining time within the day.
                    formatter.timeZone = TimeZone.getTimeZone("UTC")

                    // For inDay 3725 the Date is 01:02:05 UTC.
                    val formattedTime = formatter.format(Date(inDay * 1000L))

                    textMessage += formattedTime
                }
                Type.PRODUCT, Type.PRODUCT_LANDING_NEW -> {
                    if (days > 0L) {
                        textMessage += mPluralizer!!.getPlural(days.toInt()) + ", "
                    }

                    val formatter = SimpleDateFormat("HH:mm:ss")
                    formatter.timeZone = TimeZone.getTimeZone("UTC")

                    val formattedTime = formatter.format(Date(inDay * 1000L))

                    textMessage += formattedTime
                }

                else -> {
                }
            }
            // The optional format receives the built string as its only argument, and a malformed
            // format keeps the unformatted text; the Formatter is rebuilt when the default locale
            // changes because it is tied to the locale it was created with.
            if (format != null) {
                val loc = Locale.getDefault()
                if (mFormatter == null || loc != mFormatterLocale) {
                    mFormatterLocale = loc
                    mFormatter = Formatter(mFormatBuilder, loc)
                }
                // The Formatter appends to this builder, so it is cleared before each use.
                mFormatBuilder!!.setLength(0)
                mFormatterArgs[0] = textMessage
                textMessage = try {
                    mFormatter!!.format(format, *mFormatterArgs).toString()
                } catch (e: IllegalFormatException) {
                    textMessage
                }
            }
            when (type) {
                // Type-specific wrapper strings are applied after the optional format.
                Type.CAMPAIGN_TITLE -> textMessage =
                    context.getString(R.string.campaign_lifetime_format, textMessage)

                Type.NEW_CAMPAIGN_TITLE -> textMessage =
                    context.getString(R.string.product_campaign, textMessage)

                Type.CAMPAIGN_ITEM -> textMessage =
                    context.getString(R.string.campaign_lifetime_scroll, textMessage)

                Type.PRODUCT_TITLE -> textMessage =
                    context.getString(R.string.campaign_lifetime_format_red, textMessage)

                Type.PRODUCT_LANDING -> textMessage =
                    context.getString(R.string.product_promo_landing, textMessage)

                else -> {
                }
            }

            // Текст обновляется, только пока таймер виден на экране
            if (TextUtils.isEmpty(text)
                || (isViewContains() && isShown)
            ) {
                // The condition above always lets the first value in while the text is empty;
                // results that start with "<" are rendered as HTML.
                if (textMessage.startsWith("<", false)) {
                    text = HtmlCompat.fromHtml(textMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    setText(textMessage)
                }
            }
        }
    }

    private fun isViewContains(): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)

        // True when the top of the view on screen lies further down than the view's own height.
        return location[1] > height
    }

    private fun updateRunning() {
        val running = mVisible && mStarted
        // Acts only on a change, so repeated start calls do not queue extra tick messages.
        if (running != mRunning) {
            if (running) {
                // The first tick arrives one second later; setMillisLeft has already drawn the
                // current value.
                mHandler!!.sendMessageDelayed(Message.obtain(mHandler, TICK_WHAT), 1000)
            } else {
                mHandler!!.removeMessages(TICK_WHAT)
            }
            mRunning = running
        }
    }

    @StabilityInferred(parameters = 1)
    class TimeEndEvent(tag: Any?) : EventBus.Event<Any?>(tag)

    @StabilityInferred(parameters = 1)
    class HideEvent

    @StabilityInferred(parameters = 1)
    class ShowEvent

    private fun doWork(now: Long) {
        updateText(now)
        leftMillis = base - now
        if (leftMillis <= 0) {
            EventBus.post(TimeEndEvent(tag))
            // Stops the label, so the handler stops rescheduling and a later visibility change
            // does not restart ticking.
            stop()
        }
    }

    class TimerHandler(context: CountDownLabel) :
        Handler(Looper.getMainLooper()) {
        /**
         * A weak reference, so pending messages do not keep a detached label alive.
         */
        private val mParent = WeakReference(context)

        override fun handleMessage(msg: Message) {
            if (mParent.get() == null) return
            // When the label is not running no new message is posted and the chain ends; after
            // doWork stops the label, the message sent below still arrives but ends here.
            if (mParent.get()!!.mRunning) {
                mParent.get()!!.doWork(SystemClock.elapsedRealtime())
                sendMessageDelayed(Message.obtain(this, TICK_WHAT), 1000)
            }
        }
    }

    enum class Type {
        NEW_CAMPAIGN_TITLE, CAMPAIGN_TITLE, CAMPAIGN_ITEM, CAMPAIGN_NEW_ITEM, BASKET_ITEM, PRODUCT_TITLE, PRODUCT, BLACK_TIMER, PRODUCT_LANDING, PRODUCT_LANDING_NEW
    }

    companion object {
        /**
         * Message code used for all tick messages, so removeMessages cancels only these.
         */
        private const val TICK_WHAT = 2
        private const val SECONDS_IN_DAY = 86400
    }
}
