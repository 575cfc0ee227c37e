/*
 * Shows a profile panel that reports the user's email confirmation state to a host callback and
 * lets the user resend the confirmation mail. Fields are injected once inflation finishes. The
 * host then sets the callback and calls setConfirmStatus, which reads the profile, picks the
 * empty, unconfirmed or confirmed state, wires the resend button and prepares a three-minute
 * timer. A successful resend starts that timer, which hides the resend button until it finishes.
 * Detaching cancels the timer and drops the binding, so later UI updates do nothing.
 */
package ua.telviro.ui.profile

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.ConfirmEmailViewBinding
import ua.telviro.utils.Retrofit2ErrorUtils

class ConfirmEmailView : LinearLayout {

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * Inflated with attachToParent true in the initializer, so the layout's children are added
     * under every constructor. It is nullable so onDetachedFromWindow can clear it.
     */
    var binding: ConfirmEmailViewBinding? = ConfirmEmailViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var emailConfirmationCallback: EmailConfirmationCallback? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stops setupCountDownTimer from replacing a live timer and stops setUnconfirmedEmailState
     * from overwriting the resent message during a countdown.
     */
    private var isTimerRunning: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    companion object {

        // Puts the label before zero-padded minutes and seconds, for example "label 02:59".
        const val TIME_FORMAT = "%s %02d:%02d"

        interface EmailConfirmationCallback {

            fun showProgress(show: Boolean)

            fun onEmailConfirmed(isConfirmed: Boolean)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isTimerRunning = false
        countDownTimer?.cancel()
        // Every later binding?. access is skipped, including timer ticks and coroutine results.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit fields are set only here, so calling setConfirmStatus before inflation
        // finishes throws UninitializedPropertyAccessException.
        ViewScope.viewScope(context).inject(this)
    }

    fun setConfirmStatusCallback(emailConfirmationCallback: EmailConfirmationCallback) {
        this.emailConfirmationCallback = emailConfirmationCallback
    }

    private fun setupResendButton() {
        binding?.confirmEmailResend?.setOnClickListener { resendEmail() }
    }

    private fun setupCountDownTimer() {
        if (isTimerRunning) return
        binding?.let {
            // Resending is locked for three minutes, ticking every second
            countDownTimer = object : CountDownTimer(180 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    it.confirmEmailTimer.text = getTimeLeftFormatted(millisUntilFinished)
                }

                override fun onFinish() {
                    isTimerRunning = false
                    it.confirmEmailTimer.visibility = View.GONE
                    it.confirmEmailResend.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getTimeLeftFormatted(millisUntilFinished: Long): String {
        // Integer division is used. For 179500 ms, 179500/1000 = 179, and 179 % 60 gives 59
        // seconds. 179500/60000 gives 2 minutes, so the text ends in 02:59.
        val secondsLeft = millisUntilFinished / 1000 % 60
        val minutesLeft = millisUntilFinished / (1000 * 60) % 60
        return String.format(
            TIME_FORMAT,
            context.getString(R.string.resend_email_again),
            minutesLeft,
            secondsLeft
        )
    }

    private fun resendEmail() {
        showProgress(true)
        // The request runs on IO, and each UI change switches back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = coroutinesRestApi.resendEmail()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        updateEmailState(R.string.confirm_your_email, R.string.confirm_your_email_description_resended)
                        startTimer()
                    } else {
                        // A non-2xx response is wrapped in HttpException so it goes through the
                        // same error handler as thrown failures.
                        Retrofit2ErrorUtils().error(HttpException(response), context)
                    }
                }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    Retrofit2ErrorUtils().error(throwable, context)
                }
            } finally {
                // Progress is hidden after success, an error response or an exception alike.
                withContext(Dispatchers.Main) {
                    showProgress(false)
                }
            }
        }
    }

    private fun setEmailEmptyState() {
        updateEmailState(R.string.add_your_email, R.string.add_your_email_description)
    }

    private fun setUnconfirmedEmailState() {
        // While a countdown runs, this keeps the resent description and the hidden resend button.
        if (countDownTimer == null || !isTimerRunning) {
            updateEmailState(R.string.confirm_your_email, R.string.confirm_your_email_description)
            binding?.confirmEmailResend?.visibility = VISIBLE
        }
    }

    private fun showProgress(show: Boolean) {
        emailConfirmationCallback?.showProgress(show)
    }

    private fun startTimer() {
        binding?.let {
            it.confirmEmailTimer.visibility = VISIBLE
            it.confirmEmailResend.visibility = GONE
            isTimerRunning = true
            countDownTimer?.start()
        }
    }

    private fun updateEmailState(@StringRes title: Int, @StringRes description: Int) {
        binding?.apply {
            confirmEmailTitle.text = context.getString(title)
            confirmEmailDescription.text = context.getString(description)
            // Every state set here reports false, so the empty and unconfirmed states both tell
            // the host the email is not confirmed.
            emailConfirmationCallback?.onEmailConfirmed(false)
        }
    }

    fun setConfirmStatus() {
        if (emailConfirmationCallback != null && binding != null) {
            val profileInfo = profileController.userProfileInfo
            if (profileInfo != null) {
                // A pending last_unconfirmed_email counts as having an email, so the empty state
                // needs both fields null or empty.
                val noEmail = profileInfo.realEmail.isNullOrEmpty() &&
                    profileInfo.last_unconfirmed_email.isNullOrEmpty()
                val emailConfirmed = profileInfo.email_confirmed
                when {
                    noEmail -> {
                        setEmailEmptyState()
                    }
                    !emailConfirmed -> {
                        setUnconfirmedEmailState()
                    }
                    else -> {
                        emailConfirmationCallback?.onEmailConfirmed(true)
                    }
                }
            }
            // This runs even when the profile is null, so the button and timer are always
            // prepared.
            setupResendButton()
            // Builds a new timer on each call unless one is counting down; the timer is created but
            // started only after a successful resend.
            setupCountDownTimer()
        }
    }
}
