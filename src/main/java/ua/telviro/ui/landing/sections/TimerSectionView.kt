/*
 * Shows a countdown to a bound timer section's finish date in days, hours, minutes and seconds,
 * each with a plural unit label, over a themed background. onFinishInflate looks up the child
 * views and records their layout text colours. onBindSection applies the theme, stores the finish
 * date and runs update once. If time remains, it starts a TimerHandler on the main looper that
 * calls update every second until update returns false. Attaching the view restarts the pending
 * tick and detaching clears it.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.LandingSectionTimer
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.ServerDateTimeUtils

class TimerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionTimer> {
    private var title: TextView? = null
    private var timerLayout: View? = null
    private var day: TextView? = null
    private var hour: TextView? = null
    private var min: TextView? = null
    private var sec: TextView? = null
    private var dayText: TextView? = null
    private var hourText: TextView? = null
    private var minText: TextView? = null
    private var secText: TextView? = null
    private var dayLayout: View? = null
    private var hourLayout: View? = null
    private var minLayout: View? = null
    private var secLayout: View? = null
    private var dayDivider: TextView? = null
    private var hourDivider: TextView? = null
    private var minDivider: TextView? = null
    // The layout's own text colours, which every theme but DARK shows.
    private var layoutTextColors: Map<TextView, ColorStateList> = emptyMap()

    /**
     * Stays null until a bind finds time remaining. While it is set, it also keeps the timer
     * layout visible after the countdown reaches zero.
     */
    private var handler: Handler? = null
    /**
     * Server-side finish moment. update does nothing and returns false while this is null.
     */
    private var finishDate: Date? = null

    /**
     * Runs from onFinishInflate, after the children exist. The colour map is filled here, before
     * any theme is applied, so it holds the layout's original colours.
     */
    private fun initViews() {
        title = findViewById(R.id.title)
        timerLayout = findViewById(R.id.timer_layout)
        day = findViewById(R.id.day)
        hour = findViewById(R.id.hour)
        min = findViewById(R.id.min)
        sec = findViewById(R.id.sec)
        dayText = findViewById(R.id.day_text)
        hourText = findViewById(R.id.hour_text)
        minText = findViewById(R.id.min_text)
        secText = findViewById(R.id.sec_text)
        dayLayout = findViewById(R.id.day_layout)
        hourLayout = findViewById(R.id.hour_layout)
        minLayout = findViewById(R.id.min_layout)
        secLayout = findViewById(R.id.sec_layout)
        dayDivider = findViewById(R.id.day_divider)
        hourDivider = findViewById(R.id.hour_divider)
        minDivider = findViewById(R.id.min_divider)
        layoutTextColors = listOfNotNull(title, day, hour, min, sec, dayDivider, hourDivider, minDivider, dayText, hourText, minText, secText)
            .associateWith { it.textColors }
    }

    private fun setTheme(theme: LandingBaseSection.Theme?) {
        // Putting the recorded colours back first undoes DARK's white text when the view is
        // rebound with a lighter theme.
        layoutTextColors.forEach { (view, colors) -> view.setTextColor(colors) }
        // A null theme is treated as SILVER. The else branch gives any other theme value the same
        // silver background.
        when (theme ?: LandingBaseSection.Theme.SILVER) {
            LandingBaseSection.Theme.DARK -> {
                setBackgroundColor(
                    ResourcesUtils
                        .getColor(
                            context,
                            R.color.mk_background_dark
                        )
                )
                val textColor = ResourcesUtils.getColor(context, R.color.white)
                val dividerColor = ResourcesUtils
                    .getColor(
                        context,
                        R.color.dialog_no_intenet_text_color
                    )
                title?.setTextColor(textColor)
                day?.setTextColor(textColor)
                hour?.setTextColor(textColor)
                min?.setTextColor(textColor)
                sec?.setTextColor(textColor)
                // Dividers get their own colour so they stay dimmer than the digits on the dark
                // background.
                dayDivider?.setTextColor(dividerColor)
                hourDivider?.setTextColor(dividerColor)
                minDivider?.setTextColor(dividerColor)
                dayText?.setTextColor(textColor)
                hourText?.setTextColor(textColor)
                minText?.setTextColor(textColor)
                secText?.setTextColor(textColor)
            }
            LandingBaseSection.Theme.SILVER -> {
                setBackgroundColor(
                    ResourcesUtils
                        .getColor(
                            context,
                            R.color.mk_background_silver
                        )
                )
            }
            LandingBaseSection.Theme.WHITE -> {
                setBackgroundColor(
                    ResourcesUtils
                        .getColor(
                            context,
                            R.color.white
                        )
                )
            }
            else -> {
                setBackgroundColor(
                    ResourcesUtils
                        .getColor(
                            context,
                            R.color.mk_background_silver
                        )
                )
            }
        }
    }

    /**
     * Recomputes the remaining time against the server-corrected clock and writes every field. It
     * returns true only while time remains, which is the signal TimerHandler uses to keep ticking.
     */
    private fun update(): Boolean {
        val finishDate = this.finishDate ?: return false
        val now = ServerDateTimeUtils.getCurrentServerCorrectedDateTime()
        // A finish date in the past is clamped to zero, so every field shows 0 instead of a
        // negative value.
        val ostTime = (finishDate.time - now).coerceAtLeast(0)

        val running = ostTime != 0L
        // At zero, the layout stays shown only if a handler was started earlier. A section bound
        // after its end is hidden, while one that counted down keeps showing zeros.
        UiUtils.setVisible(running || handler != null, timerLayout)

        //common ostTime calculation
        val days = TimeUnit.MILLISECONDS.toDays(ostTime)
        val millisOnly = ostTime - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millisOnly)
        val minutesOnly = millisOnly - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(minutesOnly)
        val seconds = TimeUnit.MILLISECONDS
            .toSeconds(minutesOnly - TimeUnit.MINUTES.toMillis(minutes))

        // The day cell and its divider appear only for a day count of one or more. Hours, minutes
        // and seconds are always shown, padded to two digits.
        if (days > 0) {
            UiUtils.show(dayLayout)
            UiUtils.show(dayDivider)
            day?.text = days.toString()
        } else {
            UiUtils.hide(dayLayout)
            UiUtils.hide(dayDivider)
        }
        hour?.text = String.format("%02d", hours)
        min?.text = String.format("%02d", minutes)
        sec?.text = String.format("%02d", seconds)
        // The plural form is chosen from each unit's own count, e.g. seconds = 1 versus seconds =
        // 5.
        dayText?.text =
            resources.getQuantityString(R.plurals.plurals_only_days, days.toInt())
        hourText?.text =
            resources.getQuantityString(R.plurals.plurals_only_hours, hours.toInt())
        minText?.text =
            resources.getQuantityString(R.plurals.plurals_only_minutes, minutes.toInt())
        secText?.text =
            resources.getQuantityString(R.plurals.plurals_only_seconds, seconds.toInt())
        return running
    }

    /**
     * Clearing first keeps at most one tick queued after repeated attaches. A tick on a finished
     * countdown simply stops after update returns false.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler?.apply {
            removeCallbacksAndMessages(null)
            sendMessageDelayed(Message.obtain(this, TICK_WHAT), 1000L)
        }
    }

    /**
     * Ticks stop while the view is off the window, but the handler is kept so the next attach can
     * resume it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.apply {
            removeCallbacksAndMessages(null)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * The finish date must be stored before update runs. The old handler's queue is cleared before
     * a new handler replaces it, so two loops never tick one view.
     */
    override fun onBindSection(landingLoader: LandingLoader,
                               section: LandingSectionTimer,
                               position: Int
    ) {
        title?.text = section.text
        setTheme(section.theme)
        finishDate = section.finishDate
        if (update()) {
            handler?.removeCallbacksAndMessages(null)
            handler = TimerHandler(this).also {
                it.sendMessageDelayed(Message.obtain(it, TICK_WHAT), 1000L)
            }
        }
        // Only the first section on the landing page drops its top padding.
        if (position == 0) setPadding(
            paddingLeft,
            0,
            paddingRight,
            paddingBottom
        )
    }

    /**
     * Holds the view through a WeakReference, so a queued message does not keep the view alive.
     */
    class TimerHandler(
        view: TimerSectionView
    ) : Handler(Looper.getMainLooper()) {
        private val parentRef: WeakReference<TimerSectionView>

        init {
            parentRef = WeakReference(view)
        }

        override fun handleMessage(msg: Message) {
            // A view that has been collected, or a countdown that has ended, yields false, and no
            // further tick is queued.
            val res = parentRef.get()?.update() ?: false
            if (!res) return

            sendMessageDelayed(Message.obtain(this, TICK_WHAT), 1000L)
        }
    }

    companion object {
        /**
         * The message code every tick uses. Clearing uses removeCallbacksAndMessages(null), which
         * removes all queued messages whatever their code.
         */
        private const val TICK_WHAT = 2
    }
}
