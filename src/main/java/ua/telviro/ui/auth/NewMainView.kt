/*
 * Acts as the first auth screen: it reads a phone number or an email from one field and starts the
 * matching login request, or hands off to the Facebook or Google sign-in helpers. The child views
 * are found and dependencies injected in onFinishInflate, so none of the handlers work before
 * inflation ends. Each request posts ProgressViewEvent(true) to the event bus, then false when it
 * completes or fails, and on success or known errors it stores the entered email or phone in
 * TinyDB and switches AuthController to the next screen. The view is registered on the EventBus
 * only while attached, so a LogInWithCaptcha event can retry entry only then, and only while the
 * view is visible.
 */
package ua.telviro.ui.auth

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.LoginEmailData
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.login.SmsConfirm
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.setUserAttributes
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.NewAuthActivity.ProgressViewEvent
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper
import ua.telviro.ui.tools.TextTools
import ua.telviro.ui.view.MKToast
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.TinyDB

class NewMainView : RelativeLayout, SpannableUtils.LinksListener {

    /**
     * Needs baseActivity to be injected; a call before onFinishInflate has injected it throws on
     * the !!.
     */
    fun onGoogleClicked() {
        gAuthHelper?.signIn(baseActivity!!)

        AnalyticsUtils.getHelper().authClickGoogleMethod(context)
    }

    fun onFBClicked() {
        fbAuthHelper?.signIn(baseActivity!!)
        AnalyticsUtils.getHelper().authClickFacebookMethod(context)
    }

    /**
     * Cleans the number with TextTools.clearPhoneNumber and puts "38" in front only when exactly
     * 10 characters remain; e.g. a cleaned "0501234567" becomes "380501234567", while any other
     * length passes unchanged, and a null result stays null.
     */
    private fun getPhone(phone: String): String? {
        var phone: String? = phone
        phone = TextTools.clearPhoneNumber(phone)
        return if (phone != null && phone.length == 10) "38" + phone else phone
    }

    @Inject
    @JvmField
    var mRestApi: RestApi? = null

    var titleAgree: TextView? = null
    var editPhoneEmail: EditText? = null

    @Inject
    @JvmField
    var authController: AuthController? = null

    private var tinyDB: TinyDB? = null

    @Inject
    @JvmField
    var fbAuthHelper: FBAuthHelper? = null

    @Inject
    @JvmField
    var gAuthHelper: GAuthHelper? = null

    @Inject
    @JvmField
    var baseActivity: BaseActivity? = null

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Needs the inflated children, so it is called from onFinishInflate and not from the
     * constructors.
     */
    private fun initViews() {
        titleAgree = findViewById<TextView>(R.id.title_agree)
        editPhoneEmail = findViewById<EditText>(R.id.edit_phone_email)

        findViewById<View>(R.id.enter).setOnClickListener { onEnterClicked() }
        findViewById<View>(R.id.facebook).setOnClickListener { onFBClicked() }
        findViewById<View>(R.id.google).setOnClickListener { onGoogleClicked() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In layout preview, injection and listeners are skipped because they need the app's
        // object graph.
        if (isInEditMode) return

        initViews()
        // Injection runs before TinyDB is built because TinyDB takes the injected baseActivity.
        ViewScope.viewScope(context).inject(this)

        tinyDB = TinyDB(baseActivity)

        if (titleAgree != null) {
            var htmlStr: Spanned? = null

            htmlStr = HtmlCompat.fromHtml(context.getString(R.string.agree_terms_of_usage),HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Turns the HTML links into clickable spans that call onLinkClick on this view; the
            // LinkMovementMethod set below is what lets those spans receive taps.
            val styledText = SpannableUtils.applyClickableHtmlLinks(htmlStr, this)

            titleAgree?.text = styledText
        }

        titleAgree?.movementMethod = LinkMovementMethod.getInstance()

        // The mask keeps only the action bits of actionId, so Done triggers entry even when IME
        // flags are set; returning false leaves the editor's default handling in place.
        editPhoneEmail?.setOnEditorActionListener { v, actionId, event ->
            if ((actionId and 0x000000FF) == EditorInfo.IME_ACTION_DONE) {
                onEnterClicked()
            }
            false
        }
    }

    /**
     * Opens every link of the agreement text in the in-app web view and reports the click as
     * handled.
     */
    override fun onLinkClick(widget: View, url: String): Boolean {
        WebViewActivity.startHelp(widget.context, url)

        return true
    }

    /**
     * Pairs with unregister in onDetachedFromWindow so the bus only delivers events while the view
     * is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Hides the soft keyboard each time this view becomes visible.
        if (visibility == View.VISIBLE) {
            KeyboardUtils.hideSoftKeyboard(baseActivity, true)
        }
    }

    /**
     * Clears smartLockLogin so this manual email flow runs on its own, then starts a session with
     * an empty password.
     */
    private fun loginByEmail(email: String) {
        authController?.smartLockLogin = null

        EventBus.post(ProgressViewEvent(true))

        // The request runs on the IO scheduler and its callbacks on the main thread, since they
        // touch views and post UI events.
        mRestApi?.startSessin(LoginEmailData(email, ""))?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<ProfileInfo> {
            override fun onCompleted() {
                EventBus.post(ProgressViewEvent(false))
            }

            override fun onError(e: Throwable?) {
                val error = RestUtils.getError(e)

                if (error != null) {
                    // Only a "fail" status is acted on: an unknown user goes to email registration
                    // and a wrong password to the email screen, both after saving the email under
                    // CURRENT_EMAIL; the third code shows a dialog; any other error only hides
                    // progress.
                    if (error["status"] == "fail") {
                        when (error.errorCode) {
                            "no-such-user" -> {
                                tinyDB?.putString(CURRENT_EMAIL, email)
                                authController?.setScreen(AuthController.Screen.EMAIL_REG)
                            }
                            "invalid-password" -> {
                                tinyDB?.putString(CURRENT_EMAIL, email)
                                authController?.setScreen(AuthController.Screen.EMAIL)
                            }
                            "russian-warship" -> MaterialDialog.Builder(getContext()).content(R.string.russian_warship).positiveText(R.string.ok).onPositive { dialog, _ -> }.show()
                        }
                    }
                }

                EventBus.post(ProgressViewEvent(false))
            }

            // A successful session passes the profile to setUserAttributes; no screen change
            // happens here.
            override fun onNext(emptyResult: ProfileInfo?) {
                setUserAttributes(emptyResult)
            }
        })
    }

    /**
     * Expects the number already normalized by getPhone, which onEnterClicked does.
     */
    private fun loginByPhone(phone: String) {
        EventBus.post(ProgressViewEvent(true))

        authController?.requestSMSPasswordLogIn(phone)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<SmsConfirm> {
            override fun onCompleted() {
                EventBus.post(ProgressViewEvent(false))
            }

            override fun onError(e: Throwable?) {
                onApiError(e)
                EventBus.post(ProgressViewEvent(false))
            }

            // "ok" records the send time, saves the phone under CONFIRM_SMS_PASSWORD_PHONE and
            // moves to SMS confirmation; "require-captcha" asks the UI for a captcha through
            // postToUi; any other status leaves the screen as it is.
            override fun onNext(smsConfirm: SmsConfirm?) {
                if (smsConfirm != null) {
                    if (smsConfirm.status == "ok") {
                        authController?.setLastSMSTime(System.currentTimeMillis())
                        tinyDB?.putString(CONFIRM_SMS_PASSWORD_PHONE, phone)
                        authController?.setScreen(AuthController.Screen.SMS_CONFIRM)
                    } else if (smsConfirm.status == "require-captcha") {
                        EventBus.postToUi(AuthController.ShowCaptcha())
                    }
                }
            }
        })
    }

    /**
     * Email is checked before phone, so text that passes email validation never takes the phone
     * path; the phone check uses the normalized number, e.g. a 10 character input is validated
     * with "38" in front.
     */
    fun onEnterClicked() {
        AnalyticsUtils.getHelper().authClickPhoneOrEmailMethod(context)

        val text = editPhoneEmail?.text?.toString() ?: ""
        if (text.isEmpty()) {
            MKToast.show(context, R.string.email_or_phone_is_empty)
        } else if (AuthValidator.isValidEmail(text)) {
            loginByEmail(text)
        } else if (AuthValidator.isValidPhone(getPhone(text))) {
            loginByPhone(getPhone(text)!!)
        } else {
            MKToast.show(context, R.string.email_or_phone_is_wrong)
        }
    }

    /**
     * Retries entry after a captcha by reading the field again; the visibility check keeps a
     * hidden instance from sending a second request.
     */
    @Subscribe
    fun onLogInWithCaptchaEvent(event: AuthController.LogInWithCaptcha?) {
        if (visibility == View.VISIBLE) {
            onEnterClicked()
        }
    }

    /**
     * A toast and an SMS login error event happen only when AuthHelper maps the error to a
     * non-empty message; otherwise the error is dropped silently.
     */
    private fun onApiError(retrofitError: Throwable?) {
        val error = RestUtils.getError(retrofitError)
        val errorMsg = AuthHelper.getError(error, context)

        if (!errorMsg.isEmpty()) {
            AnalyticsUtils.getHelper().pushLoginError(AuthController.SignInMethod.SMS.accountName)

            MKToast.show(context, errorMsg)
        }
    }

    /**
     * The two private strings are the TinyDB keys written by the login flows above.
     */
    companion object {
        val FRAGMENT_TAG = NewMainView::class.java.simpleName
        private val CONFIRM_SMS_PASSWORD_PHONE = "CONFIRM_SMS_PASSWORD_PHONE"
        private val CURRENT_EMAIL = "CURRENT_EMAIL"
    }
}
