/*
 * Shows a countdown to an end time on the payment-done screen. setSectionData fills the image and
 * texts, then setTimer computes the remaining milliseconds from the server-corrected current time.
 * It starts a CountDownTimer that ticks every second and splits the remaining time into days,
 * hours, minutes and seconds on four child views. A new setup cancels the old timer, and detaching
 * from the window cancels and clears it. If the setup throws, the timer block is hidden and the
 * error is sent to Crashlytics.
 */
package ua.telviro.ui.payment.landing.view.timer

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout


import java.util.Date

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.thanks.timer.TimerSection
import ua.telviro.databinding.PaymentDoneTimerViewBinding
import ua.telviro.ui.payment.ViewScope
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.extentions.setTextOrHide

class PaymentDoneTimerView : LinearLayout {

    /**
     * Holds the running countdown, or null when none is running. It is kept so a restart or a
     * detach can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    lateinit var binding: PaymentDoneTimerViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun setTimer(timerToDt: Date?) {
        with(binding) {
            // A null end date hides the timer block and starts no new countdown.
            if (timerToDt == null) {
                timerView.visibility = GONE
                return
            }
            timerView.visibility = VISIBLE

            try {
                with(ServerDateTimeUtils.getCurrentServerCorrectedDateTime()) {
                    // Remaining time is the end date minus the server-corrected now, in
                    // milliseconds. If the end date has passed, the value is zero or negative,
                    // CountDownTimer finishes at once, and onFinish shows zeros.
                    val time = timerToDt.time - this
                    // Cancelling first stops two timers from writing to the same views when
                    // setSectionData is called again.
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(time, SECOND_IN_MILLIS) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Example: 90061000 ms gives 90061 s % 60 = 1 second, 1501 min % 60 =
                            // 1 minute, 25 h % 24 = 1 hour and 1 day.
                            val seconds = millisUntilFinished / SECOND_IN_MILLIS % 60
                            val minutes = millisUntilFinished / MINUTE_IN_MILLIS % 60
                            val hours = millisUntilFinished / HOUR_IN_MILLIS % 24
                            // Days are not wrapped, so they can grow past two digits.
                            val days = millisUntilFinished / DAY_IN_MILLIS
                            pdTimerDays.setTimerValue(
                                days,
                                context.getString(R.string.payment_done_timer_days)
                            )
                            pdTimerHours.setTimerValue(
                                hours,
                                context.getString(R.string.payment_done_timer_hours)
                            )
                            pdTimerMinutes.setTimerValue(
                                minutes,
                                context.getString(R.string.payment_done_timer_minutes)
                            )
                            pdTimerSeconds.setTimerValue(
                                seconds,
                                context.getString(R.string.payment_done_timer_seconds)
                            )
                        }

                        override fun onFinish() {
                            // CountDownTimer's last onTick can leave a nonzero second on screen,
                            // so the finish redraws every field as zero.
                            onTick(0L)
                        }
                    }.also { it.start() }

                }
            } catch (throwable: Throwable) {
                // Any failure while reading server time or building the timer hides the whole
                // block rather than showing partial values.
                timerView.visibility = GONE
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }

    /**
     * Stops ticks from updating a detached view. The countdown does not resume on reattach unless
     * setSectionData runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PaymentDoneTimerViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    fun setSectionData(timerSection: TimerSection) {
        with(binding) {
            pdTimerImage.setImageUrl(timerSection.imageUrl)
            pdTimerTitle.setTextOrHide(timerSection.titleText)
            pdTimerMessage.setTextOrHide(timerSection.descrText)
            pdTimerBeginTitle.setTextOrHide(timerSection.timerText)
            setTimer(timerSection.timerToDt)
        }
    }

    /**
     * Millisecond units for the tick split; one day is 86400000 ms.
     */
    companion object {
        const val SECOND_IN_MILLIS = 1000L
        const val MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS
        const val HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS
        const val DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS
    }

}
