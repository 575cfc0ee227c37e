package ua.telviro.ui.auth

import android.content.Context
import android.util.AttributeSet

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.StealPhone
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.RestUtils

class StealPhoneSMSView : SMSView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createViewScope(): AppModule.Builder {
        return ViewScope.viewScope(context)
    }

    override fun onEnterButtonClicked() {


        val smsText = sms!!.text.toString()

        // Strips every non-digit, so "12 34" becomes "1234"; input with no digits yields an empty
        // string and the otp is sent as null.
        val otpValue  = smsText.replace("[\\D]".toRegex(), "")
        // A code too long to fit an Int is refused, as the SMS login does: a null otp would ask
        // the server for a new SMS instead of confirming.
        val otp = otpValue.toIntOrNull()
        if (otpValue.isNotEmpty() && otp == null) {
            setError(context.getString(R.string.message_code_das_not_int))
            return
        }

        UiUtils.show(progress)
        // The phone comes from the value PhoneIsUsedDialog stored under the same TinyDB key, so
        // both keys must stay in sync.
        authController!!.requestConfirmStealPhone(
            StealPhone(
                tinyDB!!.getString("CONFIRM_SMS_PASSWORD_PHONE"),
                otp,
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileUpdateResponse> {
                override fun onCompleted() {
                    EventBus.post(NewAuthActivity.ProgressViewEvent(false))
                }

                // The progress view is hidden only on error; on success the StealPhoneEvent
                // subscriber takes over the screen.
                override fun onError(e: Throwable) {
                    EventBus.post(NewAuthActivity.ProgressViewEvent(false))
                    val error = AuthHelper.getError(RestUtils.getError(e), context)
                    // An empty message leaves any earlier error text on screen unchanged.
                    if (error.isNotEmpty()) setError(error)
                    UiUtils.hide(progress)
                }

                override fun onNext(r: ProfileUpdateResponse) {
                    EventBus.post(AuthController.StealPhoneEvent())
                }
            })
    }
}
