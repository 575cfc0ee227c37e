/*
 * SMS confirmation step of registration, built on SMSView. The caller first supplies either email
 * and password or social-login data. smsLogin then starts a session with the entered code, using
 * the social path when social data exists and the password path otherwise. smsRequest asks for a
 * referral sign-up SMS, and on success it records the send time and refreshes the countdown. Both
 * methods read the phone number from tinyDB under CONFIRM_SMS_PASSWORD_PHONE.
 */
package ua.telviro.ui.friends

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.rest.entities.EmptyResult
import ua.telviro.data.rest.entities.api2.SocialLogin
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.ui.auth.SMSView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.RestUtils

class RegistrationSmsView : SMSView {

    /**
     * setEmailPasswordData or setSocialData must be called before smsLogin or smsRequest,
     * otherwise reading mEmail throws.
     */
    private lateinit var mEmail: String

    private lateinit var mFirstName: String

    private lateinit var mLastName: String

    private lateinit var mPassword: String

    /**
     * A non-null value selects the social branch in smsLogin.
     */
    private var mSocial: SocialLogin? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createViewScope(): AppModule.Builder {
        return ViewScope.viewScope(context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        sms = findViewById(R.id.edit_sms) as EditText?
        enter = findViewById(R.id.enter) as Button?
        progress = findViewById(R.id.progress_sms) as View?
    }

    /**
     * mSocial is not cleared here, so social data set earlier still takes the social branch.
     */
    fun setEmailPasswordData(email: String, password: String) {
        mEmail = email
        mPassword = password
    }

    fun setSocialData(email: String, social: SocialLogin, firstName: String, lastName: String) {
        mEmail = email
        mSocial = social
        mFirstName = firstName
        mLastName = lastName
    }

    override fun smsLogin() {
        KeyboardUtils.hideSoftKeyboard(context)
        UiUtils.hide(enter)
        UiUtils.show(progress)
        val social = mSocial
        val authController = this.authController
        // With social data set, the social call goes out. Without it, the password call needs
        // mPassword to be set. If authController is null, the spinner still shows but nothing is
        // sent.
        if (social != null && authController != null) {
            // The phone number falls back to "" when tinyDB is null or has no value under the key.
            authController.startSessionBySMSWithEmailAndSocial(tinyDB?.getString("CONFIRM_SMS_PASSWORD_PHONE") ?: "",
                sms?.text.toString(), mEmail, social, mFirstName, mLastName, this)
        } else if (authController != null) {
            authController.startSessionBySMSWithEmail(mEmail, mPassword, tinyDB?.getString("CONFIRM_SMS_PASSWORD_PHONE") ?: "",
                sms?.text.toString(), this)
        }
        val helper = AnalyticsUtils.getHelper()
        // The submit click is recorded whichever branch ran, including when nothing was sent.
        helper.authClickSMSSubmit(context)
    }

    override fun smsRequest() {
        KeyboardUtils.hideSoftKeyboard(context)
        val at = authController
        if (at != null) {
            val ob: Observable<EmptyResult>? = at.requestReferralSignUp(mEmail, tinyDB?.getString("CONFIRM_SMS_PASSWORD_PHONE") ?: "",
                SignupPage.ONBO_START_FRIEND_INVITE)
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // setError and updateCountDown touch views from the UI thread.
            ob?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<EmptyResult> {

                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    setError(RestUtils.getErrorMessage(resources, e))
                }

                override fun onNext(result: EmptyResult) {
                    // The send time is stored before updateCountDown is called, so the refreshed
                    // countdown can see the new value.
                    authController?.setLastSMSTime(System.currentTimeMillis())
                    updateCountDown()
                }
            })
        }
    }
}
