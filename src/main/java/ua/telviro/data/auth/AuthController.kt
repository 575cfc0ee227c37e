/*
 * Holds the app's sign-in state and treats the user as signed in only while the cookie store has a
 * non-empty session cookie for the production API URL. Each sign-in entry point (email and
 * password, an SMS code alone or with email or social data, a social access token) first validates
 * its input and then starts a Retrofit callback request on a new thread. On success the callback
 * records signInMethod, clears the referral, posts SignedInEvent, pushes the Firebase token and
 * calls every registered SignListener and then the per-call listener. Logout asks the server
 * first; only a successful reply leads to deleteCookie, which clears cookies, the basket count,
 * analytics ids and stored values. Captcha, referral and signup page are held here between calls
 * and fed into later SMS, referral and onboarding requests.
 */
package ua.telviro.data.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log


import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Singleton

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.chat.provider.ChatDb
import ua.telviro.data.prefs.IntPreference
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.EmptyResult
import ua.telviro.data.rest.entities.api2.CanRegisterSocial
import ua.telviro.data.rest.entities.api2.LoginData
import ua.telviro.data.rest.entities.api2.LoginEmailData
import ua.telviro.data.rest.entities.api2.LoginSMSData
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.StealPhone
import ua.telviro.data.rest.entities.api2.SocialLogin
import ua.telviro.data.rest.entities.api2.login.SmsConfirm
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingData
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseTokenPusher
import ua.telviro.firebase.setUserAttributes
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.NewAuthActivity
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.ProfileMenuFragment
import ua.telviro.ui.profile.compose.NewProfileFragment
import ua.telviro.ui.tools.TextTools
import ua.telviro.ui.view.MKToast
import ua.telviro.ui.view.basket.BasketIconView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.TinyDB

@Singleton
class AuthController @Inject constructor(
    internal val application: Application,
    private val authValidator: AuthValidator,
    private val mRestApi: RestApi,
    private val socialRestApi: RestApi,
    private val basketSizePreference: IntPreference,
    private val mHostProvider: HostProvider,
    private val mCookieManager: CookieManager
) {

    var smartLockLogin: String? = null

    var smartLockPassword: String? = null

    /**
     * path is sent as the social type in SocialLogin by runSessionBySocial, and accountName is the
     * label given to analytics login and sign-up events; SMS and EMAIL share the path "email".
     */
    enum class SignInMethod(val path: String, val accountName: String) {
        SMS("email", "phone"),
        EMAIL("email", "email"),
        EMAIL_SMARTLOCK("smartlock-email", "smartlock-email"),
        UNKNOWN("unknown", "unknown"),
        FB("facebook", "facebook"),
        GOOGLE("google", "google")
    }

    /**
     * The current auth screen; only setScreen announces a change, by posting ScreenChanged.
     */
    enum class Screen {
        MAIN,
        PHONE,
        PHONE_REG,
        PHONE_RECOVERY,
        PHONE_FAST_BUY,
        SMS_CONFIRM,
        EMAIL,
        EMAIL_REG,
    }

    private var screen = Screen.MAIN
    var signInMethod: SignInMethod? = null

    /**
     * Every sign-in success or failure and every sign-out is fanned out to all entries here, in
     * addition to any per-call listener.
     */
    internal var signListeners: MutableList<SignListener> = ArrayList()

    /**
     * True only while runSessionBySocial's request is in flight; each change is followed by
     * NewAuthActivity.ProgressEvent so the UI reads it again, and JvmName keeps the isLoading
     * getter name for Java callers.
     */
    @get:JvmName("isLoading")
    var loading = false
        private set

    private var shoudDelayOnbording = false

    /**
     * When set, requestSMSPasswordLogIn and requestReferralSignUpCaptcha send it as a token; when
     * null they use the plain request variants.
     */
    private var mCaptcha: String? = null

    /**
     * getOnboardingData does nothing while this is null, and getSession passes it on to the auth
     * screen.
     */
    private var mSignupPage: SignupPage? = null

    /**
     * Lets getOnboardingData keep at most one onboarding request going; it is cleared on error or
     * when the reply has no step, but stays true after ShowOnboardingEvent, so other code must
     * reset it before another request can start.
     */
    var isOnboardingInProgress: Boolean = false

    private var lastSMSTime: Long = 0

    /**
     * A session cookie already present in the injected cookie store at construction marks the
     * analytics user as signed in straight away.
     */
    init {
        if (authorized()) {
            AnalyticsUtils.getHelper().setUserAuth(true)
        }
    }

    /**
     * Local sign-out; it makes no server call. The basket is reset only when it is not already 0,
     * so no needless BasketSizeChanged is posted. The cookie store is emptied before SignOutEvent
     * and the token push, so both already see a signed-out state. logoutListener is called last,
     * after all cleanup.
     */
    internal fun deleteCookie(logoutListener: LogoutListener?) {
        if (basketSizePreference.get() != 0) {
            basketSizePreference.set(0)
            AnalyticsUtils.getHelper().setBasketItemsCount(0)
            EventBus.postToUi(BasketIconView.BasketSizeChanged())
        }

        EventBus.postToUi(ProfileController.OnUpdateOrdersCountEvent(0))

        // Removes every cookie for every host, not only the session cookie; authorized() returns
        // false from here on.
        mCookieManager.cookieStore.removeAll()

        AnalyticsUtils.getHelper().setUserAuth(false)
        AnalyticsUtils.getHelper().setUserId(null)
        MKAnalytics.get().putGlobalData(MKAnalytics.mapOf("CH_USER_ID", null))

        TinyDB(application).remove("personal_user_id")

        EventBus.postToUi(SignOutEvent())
        FirebaseTokenPusher(application).push()
        // Each onSignOut runs in its own try block, so a listener that throws is recorded to
        // Crashlytics and does not stop the ones after it or the rest of the cleanup.
        signListeners.forEach {
            try {
                it.onSignOut()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        mReferral = null

        TinyDB(application).remove("CONFIRM_SMS_PASSWORD_PHONE")

        ChatDb.getInstance().logout()

        if (logoutListener != null) logoutListener.onLogout()
    }

    /**
     * Public entry to the internal deleteCookie; the server session is not ended here.
     */
    fun deleteProfileCookie(logoutListener: LogoutListener) {
        deleteCookie(logoutListener)
    }

    /**
     * Only the Facebook and Google SDKs keep a session of their own; every other method is a
     * no-op. runSessionBySocial calls this after both success and failure.
     */
    internal fun logOutSocial(social: SignInMethod) {
        when (social) {
            SignInMethod.FB -> FBAuthHelper.logOut()
            SignInMethod.GOOGLE -> GAuthHelper.signOut(application)
            else -> {
            }
        }
    }

    fun delayOnbording(shouldDelayOnbording: Boolean) {
        this.shoudDelayOnbording = shouldDelayOnbording
    }

    private var mAuthResult: BaseActivity.ResultEvent? = null

    internal var mReferral: String? = null

    fun setReferral(referral: String?) {
        mReferral = referral
    }

    class ChangeEnterButtonTextEvent(message: String) : EventBus.Event<String>(message)

    /**
     * Building this event sends analytics as a side effect, so each sign-in should create exactly
     * one. The first constructor logs a login unless the method is null or UNKNOWN. The second
     * logs a sign-up when isNew, with suffix "with_email" or an empty suffix, and a login
     * otherwise; UNKNOWN (used by runAuthenticated for an existing session) logs nothing.
     */
    class SignedInEvent : EventBus.Event<SignInMethod?> {

        constructor(context: Context, method: SignInMethod?) : super(method) {
            if (method != null && method != SignInMethod.UNKNOWN) {
                AnalyticsUtils.getHelper().pushLogin(context, method.accountName)
            }
        }

        constructor(context: Context, method: SignInMethod, isNew: Boolean, withEmail: Boolean) : super(method) {
            if (get() != SignInMethod.UNKNOWN) {
                if (isNew) {
                    val emailSuffix = if (withEmail) "with_email" else ""
                    AnalyticsUtils.getHelper().pushSignUp(context, method.accountName, emailSuffix)
                } else {
                    AnalyticsUtils.getHelper().pushLogin(context, method.accountName)
                }
            }
        }
    }

    class SignedErrorEvent(message: String) : EventBus.Event<String>(message)

    class SignOutEvent

    /**
     * Posted once the phone taken over from another account is confirmed by SMS.
     */
    class StealPhoneEvent

    class ScreenChanged

    class ShowOnboardingEvent(data: OnboardingData) : EventBus.Event<OnboardingData>(data)

    class LogoutErrorEvent(e: Throwable) : EventBus.Event<Throwable>(e)

    /**
     * onValidateError is called on the caller's thread before any request is made; the other
     * callbacks come from request results or from deleteCookie.
     */
    interface SignListener {
        fun onSignIn(data: ProfileInfo)
        fun onSignFailure(error: RetrofitError)
        fun onSignOut()
        fun onValidateError(e: ValidationException)
    }

    fun addSignListener(signListener: SignListener) {
        signListeners.add(signListener)
    }

    fun removeSignListener(signListener: SignListener) {
        signListeners.remove(signListener)
    }

    fun startSession(username: CharSequence?, password: CharSequence?, sListener: SignListener) {
        startSession(username, password, sListener, false)
    }

    /**
     * Drops all cookies without a server logout and without notifying listeners or posting
     * SignOutEvent.
     */
    fun resetCookieSession() {
        mCookieManager.cookieStore.removeAll()
    }

    /**
     * Runs confirmRegistration on a new thread and hands the reply to SMSCallBack, so a confirmed
     * registration is handled as an SMS sign-in, including the onboarding fetch.
     */
    fun confirmSMSUser(phone: String, otp: Int, signListener: SignListener) {
        Thread { runConfirmSmsUser(this, phone, otp, signListener) }.start()
    }

    /**
     * A validation failure goes to the listener and ends the call. The code travels as an Int, so
     * "1234" is sent as 1234; a code that does not parse, such as "12345678901", which exceeds
     * Int, ends the call without any listener being told.
     */
    fun startSessionBySMS(username: CharSequence, password: CharSequence, sListener: SignListener) {
        try {
            authValidator.validateForSignInBySMS(password)
        } catch (e: ValidationException) {
            sListener.onValidateError(e)
            return
        }

        val phone = TextTools.clearPhoneNumber(username.toString())
        val confirmCodeString = password.toString()

        val confirmCodeInt = confirmCodeString.toIntOrNull()
        if (confirmCodeInt != null) {
            startSessionBySMSInNewThread(phone, confirmCodeInt, sListener)
        }
    }

    /**
     * Same validation and parsing as startSessionBySMS, but the request also carries email,
     * password and the stored referral.
     */
    fun startSessionBySMSWithEmail(email: CharSequence, password: CharSequence, phone: CharSequence, otp: CharSequence, sListener: SignListener) {
        try {
            authValidator.validateForSignInBySMS(otp)
        } catch (e: ValidationException) {
            sListener.onValidateError(e)
            return
        }

        val emailString = email.toString()
        val passwordString = password.toString()
        val phoneString = TextTools.clearPhoneNumber(phone.toString())
        val confirmCodeString = otp.toString()

        val confirmCodeInt = confirmCodeString.toIntOrNull()
        if (confirmCodeInt != null) {
            startSessionBySMSWithEmailInNewThread(
                emailString, passwordString,
                phoneString, confirmCodeInt, sListener
            )
        }
    }

    /**
     * Same validation and parsing again; the request carries the SMS code together with the email,
     * the social login and the names.
     */
    fun startSessionBySMSWithEmailAndSocial(
        phone: CharSequence,
        otp: CharSequence,
        email: CharSequence,
        social: SocialLogin,
        firstName: String,
        lastName: String,
        sListener: SignListener
    ) {
        try {
            authValidator.validateForSignInBySMS(otp)
        } catch (validationException: ValidationException) {
            sListener.onValidateError(validationException)
            return
        }

        val phoneString = TextTools.clearPhoneNumber(phone.toString())
        val confirmCodeString = otp.toString()

        val confirmCodeInt = confirmCodeString.toIntOrNull()
        if (confirmCodeInt != null) {
            startSessionBySMSWithEmailAndSocialInNewThread(
                phoneString, confirmCodeInt, email.toString(),
                social, firstName, lastName, sListener
            )
        }
    }

    /**
     * Passes no per-call listener, so the outcome reaches only the registered listeners and the
     * posted events.
     */
    fun startSessionByFB(accessToken: String) {
        startSessionBySocial(SignInMethod.FB, accessToken, null)
    }

    fun startSessionByGoogle(accessToken: String) {
        startSessionBySocial(SignInMethod.GOOGLE, accessToken, null)
    }

    fun startSessionBySocial(social: SignInMethod, accessToken: String, sListener: SignListener?) {
        Thread { runSessionBySocial(this, accessToken, social, sListener) }.start()
    }

    /**
     * Validation covers both username and password; only after it passes are the values turned
     * into strings for the request.
     */
    fun startSession(username: CharSequence?, password: CharSequence?, sListener: SignListener?, smartLock: Boolean) {
        try {
            authValidator.validateForSignIn(username, password)
        } catch (e: ValidationException) {
            sListener?.onValidateError(e)
            return
        }

        startSessionInNewThread(username.toString(), password.toString(), sListener, smartLock)
    }

    /**
     * Empties the cookie store before the request, so the only session cookie left is the one the
     * reply sets. A failure tells listeners only when the error is non-null, but SignedErrorEvent
     * is posted either way. A success always counts as a login (never a sign-up), and unlike
     * SMSCallBack it does not fetch onboarding.
     */
    private fun startSessionInNewThread(user: String, pass: String, sListener: SignListener?, smartLock: Boolean) {
        Thread {
            mCookieManager.cookieStore.removeAll()
            mRestApi.startSessinAsync(LoginEmailData(user, pass), object : Callback<ProfileInfo> {
                override fun failure(error: RetrofitError?) {
                    error?.let {
                        signListeners.forEach { listener ->
                            listener.onSignFailure(it)
                        }
                        sListener?.onSignFailure(it)
                    }
                    val errorString = application.getString(R.string.message_not_signed_in)
                    EventBus.post(SignedErrorEvent(errorString))
                }

                override fun success(t: ProfileInfo?, r: Response?) {
                    // smartLock picks EMAIL_SMARTLOCK, so analytics labels this login
                    // "smartlock-email" instead of "email".
                    this@AuthController.signInMethod = if (smartLock) SignInMethod.EMAIL_SMARTLOCK else SignInMethod.EMAIL
                    this@AuthController.mReferral = null
                    EventBus.post(SignedInEvent(application, signInMethod!!))
                    FirebaseTokenPusher(application).push()
                    // Listeners get onSignIn only when the reply has a body; the event and the
                    // token push happen regardless.
                    t?.also { profile -> signListeners.forEach { it.onSignIn(profile) } }
                    t?.also { sListener?.onSignIn(it) }
                }
            })
        }.start()
    }

    private fun startSessionBySMSInNewThread(phone: String, smsCode: Int, sListener: SignListener?) {
        Thread { runSessionBySms(this, phone, smsCode, sListener) }.start()
    }

    private fun startSessionBySMSWithEmailInNewThread(
        email: String, password: String,
        phone: String, smsCode: Int, sListener: SignListener
    ) {
        Thread {
            mRestApi.startSessinBySMSAsync(LoginData.loginBySmsWithEmail(email, password, phone, smsCode, mReferral), SMSCallBack(sListener))
        }.start()
    }

    private fun startSessionBySMSWithEmailAndSocialInNewThread(
        phone: String, smsCode: Int, email: String,
        social: SocialLogin, firstName: String?, lastName: String?, sListener: SignListener
    ) {
        Thread {
            mRestApi.startSessinBySMSAsync(LoginData.loginBySmsWithSocial(phone, smsCode, email, social, mReferral, firstName, lastName), SMSCallBack(sListener))
        }.start()
    }

    /**
     * Shared by every SMS-based sign-in and by confirmRegistration. Success decides sign-up or
     * login from is_new (false when the body is null) and always passes withEmail false.
     * getOnboardingData runs last, after all listeners have been told.
     */
    inner class SMSCallBack(private val sListener: SignListener?) : Callback<ProfileInfo> {

        override fun success(t: ProfileInfo?, r: Response?) {
            this@AuthController.signInMethod = SignInMethod.SMS
            this@AuthController.mReferral = null
            EventBus.post(SignedInEvent(application, SignInMethod.SMS, t?.is_new ?: false, false))
            FirebaseTokenPusher(application).push()
            t?.also { profile -> signListeners.forEach { it.onSignIn(profile) } }
            t?.also { sListener?.onSignIn(it) }
            getOnboardingData()
        }

        /**
         * Unlike the social flow, this touches no loading flag and signs out of no SDK; it only
         * reports the error.
         */
        override fun failure(error: RetrofitError) {
            signListeners.forEach {
                it.onSignFailure(error)
            }
            sListener?.onSignFailure(error)
            val errorString = application.getString(R.string.message_not_signed_in)
            EventBus.post(SignedErrorEvent(errorString))
        }
    }

    /**
     * Returns the session cookie value as UTF-8 bytes, or null when there is no session.
     */
    fun getCookieSessionAsBytes(): ByteArray? {
        val cookieSession = getCookieSession()
        if (cookieSession == null) return null
        return try {
            cookieSession.toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Looks only at cookies the store returns for productionApiUrl and matches the name exactly,
     * case included. A cookie named "telviro_sessionid_dev", or one with different casing, is not
     * found here and so leaves authorized() false.
     */
    fun getCookieSession(): String? {
        mCookieManager.cookieStore.get(URI.create(mHostProvider.productionApiUrl))?.let {
            return it.find { httpCookie -> httpCookie.name == TELVIRO_SESSIONID }?.value
        }
        return null
    }

    // Looks in all stored cookies (or those of every stored URI) for the session cookie, then for its dev variant.
    fun getSessionCookieValueForHub(): String? {
        // getCookies is tried first; the per-URI lists are merged only when it returns nothing.
        val cookieStore = mCookieManager.cookieStore
        var cookies: Collection<HttpCookie> = cookieStore.cookies
        if (cookies.isEmpty()) {
            val cookieUris: List<URI> = cookieStore.getURIs()
            val uriCookiesAll = mutableListOf<HttpCookie>()
            for (uri in cookieUris) {
                val uriCookies: List<HttpCookie> = cookieStore[uri]
                uriCookiesAll.addAll(uriCookies)
            }
            cookies = uriCookiesAll
        }
        return cookies.firstOrNull { it.name.equals(TELVIRO_SESSIONID, ignoreCase = true) }?.value
            ?: cookies.find { it.name.equals("telviro_sessionid_dev", ignoreCase = true) }?.value
    }

    /**
     * A cookie with an empty value counts as signed out, the same as no cookie.
     */
    fun authorized(): Boolean = !TextUtils.isEmpty(getCookieSession())

    fun setSignupStep(step: SignupPage?) {
        mSignupPage = step
    }

    val signupStep: String?
        get() = mSignupPage?.value

    /**
     * Sends the stored signup page with the current analytics session and event ids, on the io
     * scheduler with results on the main thread. A reply with onboardingStep is posted for the UI;
     * one without it just clears the in-progress flag. onCompleted leaves the flag as it is.
     */
    fun getOnboardingData() {
        mSignupPage?.also {
            if (!isOnboardingInProgress) {
                isOnboardingInProgress = true
                mRestApi.getOnboardingStep(it.value, MKAnalytics.get().sessionId, MKAnalytics.get().eventId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<OnboardingData> {
                        override fun onCompleted() {}

                        override fun onError(e: Throwable) {
                            isOnboardingInProgress = false
                            Log.d("AuthController", "getOnboardingData error: ${e.message}")
                        }

                        override fun onNext(data: OnboardingData) {
                            if (data.onboardingStep != null) {
                                EventBus.postToUi(ShowOnboardingEvent(data))
                            } else {
                                isOnboardingInProgress = false
                            }
                        }
                    })
            }
        }
    }

    val session: String?
        get() = getSession(false)

    /**
     * With withAuthRequest true and no session it starts an async server logout and opens the auth
     * screen in a new task with the stored signup page, since runAuthenticated sees no session; it
     * still returns null at once.
     */
    fun getSession(withAuthRequest: Boolean): String? {
        val session = getCookieSession()
        if (TextUtils.isEmpty(session)) {
            if (withAuthRequest) {
                logOut()
                runAuthenticated(Intent(), mSignupPage)
            }
            return null
        }
        return session
    }

    fun getLastSMSTime(): Long {
        return lastSMSTime
    }

    fun setLastSMSTime(lastSMSTime: Long) {
        this.lastSMSTime = lastSMSTime
    }

    /**
     * Marks an email sign-in without any request and, unlike the other success paths, keeps the
     * referral. Listeners hear of it only when profileInfo is non-null; confirmEmail passes null,
     * so then only the event and the token push happen.
     */
    fun signInByEmail(profileInfo: ProfileInfo?) {
        signInMethod = SignInMethod.EMAIL
        EventBus.post(SignedInEvent(application, signInMethod))
        FirebaseTokenPusher(application).push()
        signListeners.forEach {
            profileInfo?.also { info -> it.onSignIn(info) }
        }
    }

    /**
     * Local cleanup runs only in onNext, that is only when the logout call emits an item; on error
     * the cookies stay and LogoutErrorEvent is posted.
     */
    fun logOut() {
        mRestApi.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    EventBus.postToUi(LogoutErrorEvent(e))
                }

                override fun onNext(aVoid: Void?) {
                    deleteCookie(null)
                }
            })
    }

    /**
     * Same server logout, but the result goes to logoutListener: onLogout comes from deleteCookie
     * after cleanup, and onLogoutFailure is called when the request fails.
     */
    fun logOutWithCallback(logoutListener: LogoutListener) {
        mRestApi.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    logoutListener.onLogoutFailure(e)
                }

                override fun onNext(aVoid: Void?) {
                    deleteCookie(logoutListener)
                }
            })
    }

    interface LogoutListener {
        fun onLogout()
        fun onLogoutFailure(throwable: Throwable)
    }

    fun setScreen(newScreen: Screen) {
        if (screen != newScreen) {
            screen = newScreen
            EventBus.postToUi(ScreenChanged())
        }
    }

    /**
     * Updates the screen silently; no ScreenChanged is posted, so the UI must refresh on its own.
     */
    fun setScreenWithoutUiUpdate(newScreen: Screen) {
        if (screen != newScreen) {
            screen = newScreen
        }
    }

    fun getScreen(): Screen {
        return screen
    }

    fun shouldDelayOnbording(): Boolean {
        return shoudDelayOnbording
    }

    fun setAuthResult(result: BaseActivity.ResultEvent?) {
        mAuthResult = result
    }

    fun getAuthResult(): BaseActivity.ResultEvent? {
        return mAuthResult
    }

    /**
     * Returns the result intent only for a result with AUTH_REQUEST_CODE and RESULT_OK, such as
     * the one runAuthenticated posts; any other result, or null, gives null.
     */
    fun getAuthIntent(event: BaseActivity.ResultEvent?): Intent? {
        return if (event != null && event.requestCode == AUTH_REQUEST_CODE && event.resultCode == Activity.RESULT_OK) {
            event.data
        } else null
    }

    fun setCaptcha(captcha: String?) {
        mCaptcha = captcha
    }

    fun requestStealPhone(stealPhone: StealPhone): Observable<ProfileUpdateResponse> = mRestApi.stealPhone(stealPhone)

    fun requestConfirmStealPhone(stealPhone: StealPhone): Observable<ProfileUpdateResponse> = mRestApi.stealPhone(stealPhone)

    /**
     * Always sends the plain request, even when a captcha is stored.
     */
    fun requestSMSPassword(phone: String): Observable<EmptyResult> =
        mRestApi.requestSMSPasword(LoginData.requestSMS(TextTools.clearPhoneNumber(phone)))

    /**
     * A stored captcha sends the token variant through the two-argument overload; otherwise the
     * plain request is used.
     */
    fun requestSMSPasswordLogIn(phone: String): Observable<SmsConfirm> =
        mCaptcha?.let { requestSMSPasswordLogIn(phone, it) }
                ?: mRestApi.requestSMSPasswordLogin(LoginData.requestSMS(TextTools.clearPhoneNumber(phone)))

    fun requestSMSPasswordLogIn(phone: String, token: String): Observable<SmsConfirm> =
        mRestApi.requestSMSPasswordLogin(LoginData.requestSMSWithToken(TextTools.clearPhoneNumber(phone), token))

    /**
     * Both branches call the captcha endpoint with the stored referral; only the stored captcha
     * decides whether a token is added.
     */
    fun requestReferralSignUpCaptcha(email: String, phone: String): Observable<SmsConfirm> =
        mCaptcha?.let {
            mRestApi.referralSignUpWithCaptcha(
                LoginData.requestReferralSMSWithToken(email, TextTools.clearPhoneNumber(phone), mReferral, it)
            )
        }
                ?: mRestApi.referralSignUpWithCaptcha(LoginData.requestReferralSMS(email, TextTools.clearPhoneNumber(phone), mReferral))

    /**
     * The page is stored before the request, so the onboarding fetch after the SMS sign-in uses
     * it.
     */
    fun requestReferralSignUp(email: String, phone: String, page: SignupPage): Observable<EmptyResult> {
        setSignupStep(page)
        return mRestApi.referralSignUp(LoginData.requestReferralSMS(email, TextTools.clearPhoneNumber(phone), mReferral))
    }

    /**
     * The request runs on the io scheduler, and the caller's observer receives the profile or
     * error on the main thread.
     */
    fun signUp(email: String, password: String, observer: Observer<ProfileInfo>) {
        mRestApi.signUp(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun resetPassword(email: String, observer: Observer<EmptyResult>) {
        mRestApi.resetPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Uses the RestApi passed in, not the injected one. On success onNext clears the
     * "need_email_confirmation" flag and opens the profile menu, then onCompleted signs in by
     * email; any error opens MainActivity instead.
     */
    fun confirmEmail(context: Context, restApi: RestApi, token: String) {
        restApi.confirmEmail(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onCompleted() {
                    signInByEmail(null)
                }

                override fun onError(e: Throwable) {
                    MainActivity.start(context)
                }

                override fun onNext(aVoid: Void?) {
                    TinyDB(context).remove("need_email_confirmation")
                    ProfileMenuFragment.show(context)
                }
            })
    }

    /**
     * The confirm-email analytics event is sent before the request. On success a toast and the
     * profile screen come first, then onCompleted records a sign-up with email and pushes the
     * token. Listeners are not called and the referral is kept.
     */
    fun confirmRegisterEmail(context: Context, restApi: RestApi, username: String, token: String) {
        AnalyticsUtils.getHelper().authConfirmEmail(context)
        restApi.confirmRegisregEmail(username, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onCompleted() {
                    signInMethod = SignInMethod.EMAIL
                    EventBus.post(SignedInEvent(application, SignInMethod.EMAIL, isNew = true, withEmail = true))
                    FirebaseTokenPusher(application).push()
                }

                override fun onError(e: Throwable) {
                    MainActivity.start(context)
                }

                override fun onNext(aVoid: Void?) {
                    MKToast.showShort(context, R.string.email_confirm_success)
                    NewProfileFragment.show(context)
                }
            })
    }

    /**
     * Returned without schedulers; the caller chooses the threads by subscribing.
     */
    fun canRegisterSocial(socialUserId: String, socialType: String): Observable<EmptyResult> =
        mRestApi.canRegisterSocial(CanRegisterSocial(socialUserId, socialType))

    /**
     * With a session it posts a ResultEvent as though the auth screen had returned RESULT_OK with
     * this intent, and marks the method UNKNOWN so SignedInEvent logs no analytics. Otherwise it
     * stores the page and sends the intent to NewAuthActivity. Without an activity the start needs
     * FLAG_ACTIVITY_NEW_TASK because it comes from the Application context, and no result returns;
     * with one, the result arrives under AUTH_REQUEST_CODE.
     */
    fun runAuthenticated(intent: Intent, activity: Activity?, page: SignupPage?) {
        if (authorized()) {
            EventBus.post(BaseActivity.ResultEvent(AUTH_REQUEST_CODE, Activity.RESULT_OK, intent))
            signInMethod = SignInMethod.UNKNOWN
            mReferral = null
            EventBus.post(SignedInEvent(application, signInMethod))
            FirebaseTokenPusher(application).push()
        } else {
            setSignupStep(page)
            intent.component = ComponentName(application, NewAuthActivity::class.java)
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, AUTH_REQUEST_CODE)
            }
        }
    }

    fun runAuthenticated(intent: Intent, page: SignupPage?) {
        runAuthenticated(intent, null, page)
    }

    class LogInWithCaptcha

    class ShowCaptcha

    companion object {
        /**
         * Request code shared by runAuthenticated's startActivityForResult and getAuthIntent's
         * check.
         */
        const val AUTH_REQUEST_CODE = 12340
        const val IS_NEW_USER = "IS_NEW_USER"
        const val SIGNUP_STEP = "SIGNUP_STEP"
        const val TELVIRO_SESSIONID = "telviro_sessionid"

        /**
         * These helpers take the controller explicitly and run on the thread their caller started;
         * the SMS code is sent with the stored referral.
         */
        private fun runSessionBySms(controller: AuthController, phone: String, pin: Int, sListener: SignListener?) =
            controller.mRestApi.startSessinBySMSAsync(LoginData.loginBySms(phone, pin, controller.mReferral), controller.SMSCallBack(sListener))

        /**
         * Confirms the registration with the phone and code only; no referral is sent.
         */
        private fun runConfirmSmsUser(controller: AuthController, phone: String, confirmCodeInt: Int, sListener: SignListener?) =
            controller.mRestApi.confirmRegistration(LoginSMSData(phone, confirmCodeInt), controller.SMSCallBack(sListener))

        /**
         * Sets loading and posts a progress event before the request, which goes through
         * socialRestApi with the token and the method's path. After either result it clears
         * loading, posts progress again and signs out of the social SDK, so only the server
         * session (held in the cookie) remains.
         */
        private fun runSessionBySocial(controller: AuthController, login: String, social: SignInMethod, sListener: SignListener?) {
            controller.loading = true
            EventBus.postToUi(NewAuthActivity.ProgressEvent())
            controller.socialRestApi.startSessinSocial(SocialLogin(login, social.path), object : Callback<ProfileInfo> {
                override fun failure(error: RetrofitError) {
                    controller.signListeners.forEach {
                        it.onSignFailure(error)
                    }
                    sListener?.onSignFailure(error)
                    val errorString = controller.application.getString(R.string.message_not_signed_in)
                    EventBus.post(SignedErrorEvent(errorString))
                    controller.loading = false
                    EventBus.postToUi(NewAuthActivity.ProgressEvent())
                    controller.logOutSocial(social)
                }

                override fun success(t: ProfileInfo?, r: Response?) {
                    t?.also { profile ->
                        profile.setUserAttributes()
                        controller.signInMethod = social
                        controller.mReferral = null
                        // withEmail comes from whether the profile has a realEmail, and sign-up
                        // versus login comes from is_new.
                        EventBus.post(SignedInEvent(controller.application, social, t.is_new, t.realEmail != null))
                        FirebaseTokenPusher(controller.application).push()
                        controller.signListeners.forEach { it.onSignIn(profile) }
                        sListener?.onSignIn(profile)
                        controller.loading = false
                        EventBus.postToUi(NewAuthActivity.ProgressEvent())
                        controller.logOutSocial(social)
                    }
                }
            })
        }
    }
}
