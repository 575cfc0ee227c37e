/*
 * Runs the SMS-code step of sign-in. The code the user types, or a code filled in automatically,
 * is sent together with the phone stored in TinyDB to AuthController. The SignListener callbacks
 * then bring back the Enter button and show any error under the field. A resend is allowed only
 * more than two minutes after the last send, and a CountDownTimer adds the remaining time to the
 * resend label. Views, injected fields and TinyDB are set up in onFinishInflate, and the other
 * methods rely on them. The view listens on the event bus only while attached, and a captcha-login
 * event there triggers a new SMS request.
 */
package ua.telviro.ui.auth

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.squareup.otto.Subscribe

import javax.inject.Inject

import retrofit.RetrofitError

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.login.SmsConfirm
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB

open class SMSView : LinearLayout, AuthController.SignListener {

    @Inject
    @JvmField
    var baseActivity: BaseActivity? = null

    @Inject
    @JvmField
    var authController: AuthController? = null

    var topHint: TextView? = null
    var bottomHint: TextView? = null
    var retrySMS: TextView? = null
    var title: TextView? = null
    var sms: EditText? = null
    var enter: Button? = null
    var progress: View? = null

    private var count: CountDownTimer? = null

    var tinyDB: TinyDB? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout editor preview has no injection graph, so lookups, injection and listeners
        // are skipped there.
        if (isInEditMode) return
        initViews()
        // Injection must come before TinyDB is built, because TinyDB takes the injected
        // baseActivity. A null scope builder skips injection and leaves both fields null.
        createViewScope()?.inject(this)
        tinyDB = TinyDB(baseActivity)

        sms?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                clearError()

                // Any edit that leaves exactly four characters submits, including deleting a fifth
                // character.
                if (s.length == 4) onEnterButtonClicked()
            }

        })
    }

    // Looks up the child views and attaches the click handlers
    private fun initViews() {
        topHint = findViewById(R.id.top_hint)
        bottomHint = findViewById(R.id.bottom_hint)
        retrySMS = findViewById(R.id.retry_sms_send)
        title = findViewById(R.id.sms_title)
        sms = findViewById(R.id.edit_sms)
        enter = findViewById(R.id.enter)
        progress = findViewById(R.id.progress_sms)
        findViewById<View>(R.id.retry_sms_send).setOnClickListener { onRetrySMSClicked() }
        findViewById<View>(R.id.enter).setOnClickListener { onEnterButtonClicked() }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attachment, so captcha events reach only a view that is on
        // screen.
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // Stops the timer so it no longer writes into the retry label of a detached view.
        count?.cancel()
        count = null
    }

    fun onRetrySMSClicked() {
        // Without a controller the click does nothing.
        val lastTime = authController?.getLastSMSTime() ?: return
        // Taps within two minutes of the last send are ignored. For example, a tap 119,999 ms
        // after the send does nothing, and one at 120,001 ms resends.
        if (System.currentTimeMillis() - lastTime > TWO_MINUTES) {
            AnalyticsUtils.getHelper().authClickSMSRepeat(context)
            smsRequest()
        }
    }

    open fun onEnterButtonClicked() {
        AnalyticsUtils.getHelper().authClickSMSSubmit(context)
        smsLogin()
    }

    fun clearError() {
        bottomHint?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_hint_color))
        bottomHint?.text = ""
        sms?.background = ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_background)
    }

    fun setError(error: String?) {
        bottomHint?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_error_color))
        if (error != null) {
            bottomHint?.text = error
        }
        sms?.background = ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_error_background)
    }

    open fun smsLogin() {
        // The button stays hidden and the spinner shown until one of the SignListener callbacks
        // below restores them.
        UiUtils.hide(enter)
        UiUtils.show(progress)
        authController?.let { controller ->
            val phone = tinyDB?.getString(CONFIRM_SMS_PASSWORD_PHONE) ?: ""
            controller.startSessionBySMS(phone, sms?.text?.toString() ?: "", this)
        }
    }

    @Subscribe
    fun onLogInWithCaptchaEvent(event: AuthController.LogInWithCaptcha) {
        // Only the visible auth step reacts, so hidden instances don't send duplicate SMS
        // requests.
        if (visibility == View.VISIBLE) {
            smsRequest()
        }
    }

    open fun smsRequest() {
        // With no TinyDB the request is not made at all.
        val phone = tinyDB?.getString(CONFIRM_SMS_PASSWORD_PHONE) ?: return
        authController?.requestSMSPasswordLogIn(phone)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SmsConfirm> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        Log.e(FRAGMENT_TAG, "SMS request failed", e)
                        setError(RestUtils.getErrorMessage(resources, e))
                    }

                    override fun onNext(smsConfirm: SmsConfirm?) {
                        var status = smsConfirm?.status
                        // Statuses other than the two below are ignored.
                        when (status) {
                            "ok" -> {
                                // The send time is stored before the countdown starts, because
                                // updateCountDown reads it back.
                                authController?.setLastSMSTime(System.currentTimeMillis())
                                updateCountDown()
                            }
                            "require-captcha" -> EventBus.postToUi(AuthController.ShowCaptcha())
                        }
                    }
                })
    }

    fun updateCountDown() {
        val lastOperationTime = authController?.getLastSMSTime() ?: return
        if (System.currentTimeMillis() - lastOperationTime < TWO_MINUTES) {
            if (count != null) {
                // Cancels the earlier timer so that two timers don't both write the label.
                count!!.cancel()
            }
            // Runs for the time left in the window. For example, an SMS sent 30 s ago gives 120000
            // − 30000 = 90000 ms.
            count = object : CountDownTimer(lastOperationTime + TWO_MINUTES - System.currentTimeMillis(), 1000) {
                override fun onFinish() {
                    retrySMS?.text = resources.getString(R.string.retry_sms)
                }

                override fun onTick(millisUntilFinished: Long) {
                    baseActivity?.runOnUiThread {
                        val seconds = millisUntilFinished / 1000
                        val sb = StringBuilder()
                        sb.append(" ")
                        // Formats the remaining seconds as " m:ss", or " ss" under a minute. For
                        // example, 75 s gives " 1:15", 65 s gives " 1:05" and 9 s gives " 09".
                        if (seconds >= 60) {
                            sb.append(seconds / 60)
                            sb.append(":")
                        }
                        if (seconds % 60 < 10) {
                            sb.append("0")
                        }
                        sb.append(seconds % 60)
                        retrySMS?.text = resources.getString(R.string.retry_sms) + sb
                    }
                }
            }
            count!!.start()
        }
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each time the step becomes visible, it refreshes the title with the stored phone,
        // resumes the countdown and focuses the keyboard on the code field.
        if (visibility == VISIBLE) {
            title?.text = HtmlCompat.fromHtml(context.getString(R.string.authorization_sms_lable,
                    tinyDB?.getString(CONFIRM_SMS_PASSWORD_PHONE)), 0)
            updateCountDown()
            KeyboardUtils.showSoftKeyboard(sms, true)
        }
    }

    // SignListener
    override fun onSignIn(profileInfo: ProfileInfo) {
        UiUtils.show(enter)
        UiUtils.hide(progress)
    }

    override fun onSignOut() {

    }

    override fun onSignFailure(retrofitError: RetrofitError) {
        val error = RestUtils.getError(retrofitError)
        // An empty message means nothing is shown and nothing is sent to analytics. The button is
        // restored in either case.
        val msg = AuthHelper.getError(error, context)
        if (msg.isNotEmpty()) {
            AnalyticsUtils.getHelper().pushLoginError("sms")
            setError(msg)
        }

        UiUtils.show(enter)
        UiUtils.hide(progress)
    }

    override fun onValidateError(e: ValidationException) {
        UiUtils.show(enter)
        UiUtils.hide(progress)

        // A null message still turns the field red but leaves the earlier hint text in place.
        setError(e.message)
    }

    /**
     * Open so that subclasses can supply a different scope. Its builder performs the injection in
     * onFinishInflate.
     */
    open fun createViewScope(): AppModule.Builder? {
        return ViewScope.viewScope(context)
    }

    /**
     * Called when the SMS code has been filled in automatically.
     */
    fun onSmsCodeAutoFilled(code: String?) {
        // The field is filled and then submitted. Setting four characters fires the text watcher,
        // which submits, so only other lengths are submitted directly.
        Log.d(FRAGMENT_TAG, "=== SMSView.onSmsCodeAutoFilled() CALLBACK REACHED ===")
        Log.d(FRAGMENT_TAG, "SMS code received in UI")
        sms?.setText(code)
        Log.d(FRAGMENT_TAG, "Code set to input field")
        // Auto-submit after field is filled
        if (code?.length != 4) onEnterButtonClicked()
        Log.d(FRAGMENT_TAG, "Enter button clicked programmatically")
    }

    companion object {
        private const val CONFIRM_SMS_PASSWORD_PHONE = "CONFIRM_SMS_PASSWORD_PHONE"
        /**
         * Two minutes in milliseconds, that is 120000. It is used both for the resend gate and for
         * the countdown length.
         */
        private const val TWO_MINUTES = 2 * 60 * 1000
        val FRAGMENT_TAG: String = SMSView::class.java.simpleName
    }
}
