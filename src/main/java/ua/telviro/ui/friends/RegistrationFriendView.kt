/*
 * Drives a referral sign-up form for a friend who arrives with an invite link. After inflation it
 * injects its dependencies, binds its views and reads the invite code; it then either hands off to
 * the share screen or prepares the form. Sign-up starts from the typed email, password and phone,
 * or from a Facebook or Google account, and both paths end in onReferralSignUpClicked. That
 * method's server request is answered through EventBus events, which switch the displayed child to
 * the SMS, already-registered or done screen. The view receives these events only while attached
 * to a window, and mSocial marks social confirmation mode, which changes validation, back handling
 * and saved state.
 */
package ua.telviro.ui.friends

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.config.ConfigController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.EmptyResult
import ua.telviro.data.rest.entities.api2.SocialLogin
import ua.telviro.data.rest.entities.api2.login.SmsConfirm
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.NewAuthActivity
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.OnBackPressHandler
import ua.telviro.ui.tools.TextTools
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.EditTextUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.MKCustomizer
import ua.telviro.utils.RestUtils
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.TinyDB

/**
 * As a BetterViewAnimator it shows one child at a time, chosen through displayedChildId.
 * OnBackPressHandler lets the back key leave social confirmation, and LinksListener receives taps
 * on the terms links.
 */
class RegistrationFriendView : BetterViewAnimator, OnBackPressHandler, SpannableUtils.LinksListener {

    /**
     * Filled by ViewScope injection in onFinishInflate, so no injected field may be read before
     * that call.
     */
    @Inject
    lateinit var mAuthController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var configController: ConfigController

    @Inject
    lateinit var mFbAuthHelper: FBAuthHelper

    @Inject
    lateinit var mGAuthHelper: GAuthHelper

    /**
     * Weak reference to the hosting fragment, read once in onFinishInflate for its arguments. If
     * get returns null, the invite key stays empty.
     */
    @Inject
    lateinit var mBaseFragment: WeakReference<BaseFragment>

    /**
     * These view fields are bound by initViews and must not be touched before it runs.
     */
    lateinit var mScrollView: ScrollView

    lateinit var mTitleImg: View
    lateinit var mTitleText: TextView

    lateinit var mEmail: AppCompatEditText
    lateinit var mPhone: AppCompatEditText
    lateinit var mPassword: AppCompatEditText

    lateinit var mEmailLayout: TextInputLayout
    lateinit var mPhoneLayout: TextInputLayout
    lateinit var mPasswordLayout: TextInputLayout
    lateinit var mFirstNameLayout: TextInputLayout
    lateinit var mLastNameLayout: TextInputLayout

    lateinit var smsView: RegistrationSmsView
    lateinit var socialView: View
    lateinit var bottomLayout: View
    lateinit var agreeTermsOfUsageTextView: TextView

    /**
     * Invite code taken from the link's c query parameter. The empty string means there is no
     * invite, which sends the user to the share screen instead of the form.
     */
    private var mNortazoFriendsInviteKey: String = ""

    /**
     * Non-null only while a social sign-up is being confirmed. It decides whether the password is
     * validated, whether back is consumed, and which data the SMS screen receives.
     */
    private var mSocial: SocialLogin? = null
    /**
     * Set when a sign-in arrives while the already-registered screen is shown, so the share screen
     * opens the next time the view becomes visible.
     */
    private var shareNortazo = false

    lateinit var progressView: View

    companion object {
        /**
         * Wires one field to its layout: the IME action moves on, typing clears the error, and
         * focus changes go to EditTextUtils.EmptyListener.
         */
        private fun initEditTextError(editText: AppCompatEditText, layout: TextInputLayout) {
            editText.setOnEditorActionListener(EditTextUtils.NextActionListener(layout))
            editText.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(layout))
            editText.onFocusChangeListener = EditTextUtils.EmptyListener(layout)
        }
    }

    private val email: String?
        get() = mEmail.text?.toString()

    private val firstName: String?
        get() = mFirstNameLayout.editText?.text?.toString()
    private val lastName: String?
        get() = mLastNameLayout.editText?.text?.toString()

    private val password: String?
        get() = mPassword.text?.toString()

    /**
     * Cleans the number with TextTools.clearPhoneNumber and treats three characters or fewer as no
     * phone. For example, a cleaned value of 123 gives null, which onReferralSignUpClicked reports
     * as an empty phone.
     */
    private val phone: String?
        get() = mPhone.text?.toString()?.let {
            val newPhone = TextTools.clearPhoneNumber(it)
            if (newPhone.isNullOrEmpty() || newPhone.length <= 3) null else newPhone
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returns false outside social mode so the host handles back. Otherwise it consumes the press
     * and hides any running progress.
     */
    override fun onBackPressed(): Boolean {
        if (mSocial == null) {
            return false
        }

        // return from the social confirmation to normal registration

        mSocial = null

        showConfirmLayout(false)
        UiUtils.hide(progressView)

        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Injection comes first because the code below reads the injected controllers and the
        // fragment reference.
        ViewScope.viewScope(context).inject(this)

        // Must run before any view field is used, including the terms text set next.
        initViews()

        agreeTermsOfUsageTextView.text = SpannableUtils.applyClickableHtmlLinks(
                HtmlCompat.fromHtml(context.getString(R.string.agree_terms_of_usage), HtmlCompat.FROM_HTML_MODE_LEGACY), this)
        agreeTermsOfUsageTextView.movementMethod = LinkMovementMethod.getInstance()

        // Parses the fragment's URL argument and takes its c parameter. A missing or empty
        // argument, URL or parameter gives the empty string, while a found code is also stored as
        // the referral at once. For example, a URL whose query holds c=abc gives abc.
        mNortazoFriendsInviteKey = mBaseFragment.get()?.arguments?.getString("extra_nortazo_friends_url")
                ?.takeIf { it.isNotEmpty() }?.let {
                    Uri.parse(it)
                }?.getQueryParameter("c")
                ?.takeIf { it.isNotEmpty() }
                ?.also {
                    mAuthController.setReferral(it)
                } ?: ""

        // Users who are already signed in, and users without an invite, skip the form. Returning
        // here leaves the field listeners and the Facebook button unset.
        if (mAuthController.authorized() || TextUtils.isEmpty(mNortazoFriendsInviteKey)) {
            // Posted so that the fragment is shown after inflation finishes, not during it. The
            // emptied form leaves the stack, so it no longer answers sign-in events.
            post { ShareNortazoFriendFragment.showAndRemoveAll(context) }
            removeAllViews()
            return
        }

        mFbAuthHelper.prepareButton()

        // Both name fields get the same RegexInputFilter, with the pattern and error resource
        // below, plus a listener that clears the layout's error when the user types.
        with(mFirstNameLayout) {
            EditTextUtils.addInputFilter(editText,
                    EditTextUtils.RegexInputFilter(this, R.string.error_field_cyrillic_required,
                            "[\u0430-\u044f\u0410-\u042f\u0456\u0406\u0457\u0407\u0454\u0404\u0491\u0490\u0451\u0401'''`\\-]+"))
            editText!!.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(this))
        }

        with(mLastNameLayout) {
            EditTextUtils.addInputFilter(editText,
                    EditTextUtils.RegexInputFilter(this, R.string.error_field_cyrillic_required,
                            "[\u0430-\u044f\u0410-\u042f\u0456\u0406\u0457\u0407\u0454\u0404\u0491\u0490\u0451\u0401'''`\\-]+"))
            editText!!.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(this))
        }


        initEditTextError(mEmail, mEmailLayout)
        initEditTextError(mPassword, mPasswordLayout)
        initEditTextError(mPhone, mPhoneLayout)

        // Replaces the editor action listener that initEditTextError set just above, so Done on
        // the password field submits the form.
        mPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onReferralSignUpClicked()
                return@setOnEditorActionListener true
            }
            false
        }

        // Any touch on the scroll area hides the keyboard and clears focus from all five inputs.
        // Returning false lets the scroll view still handle the touch.
        mScrollView.setOnTouchListener { _, _ ->
            KeyboardUtils.hideSoftKeyboard(context, false)
            mFirstNameLayout.editText!!.clearFocus()
            mLastNameLayout.editText!!.clearFocus()
            mEmail.clearFocus()
            mPhone.clearFocus()
            mPassword.clearFocus()
            // lost focus
            false
        }
        // The progress overlay takes neither focus nor clicks.
        progressView.isFocusableInTouchMode = false
        progressView.isFocusable = false
        progressView.isClickable = false
    }

    private fun initViews() {
        mScrollView = findViewById(R.id.registration_friend_layout)
        mTitleImg = findViewById(R.id.registration_friend_title_img)
        mTitleText = findViewById(R.id.registration_friend_title_text)
        mEmail = findViewById(R.id.edit_email)
        mPhone = findViewById(R.id.edit_phone)
        mPassword = findViewById(R.id.edit_password)
        mEmailLayout = findViewById(R.id.email_input_layout)
        mPhoneLayout = findViewById(R.id.phone_input_layout)
        mPasswordLayout = findViewById(R.id.password_input_layout)
        mFirstNameLayout = findViewById(R.id.fist_name_input_layout)
        mLastNameLayout = findViewById(R.id.last_name_input_layout)
        smsView = findViewById(R.id.registration_friend_sms_screen)
        socialView = findViewById(R.id.registration_friend_social_layout)
        bottomLayout = findViewById(R.id.registration_nortazo_friend_bottom_layout)
        agreeTermsOfUsageTextView = findViewById(R.id.agree_terms_of_usage_text_view)
        progressView = findViewById(R.id.progress_view)

        // These buttons are looked up here rather than kept in fields, since only their click
        // handlers are needed.
        findViewById<View>(R.id.referral_sign_up).setOnClickListener { onReferralSignUpClicked() }
        findViewById<View>(R.id.referral_sign_up_facebook).setOnClickListener { onFBSignUpClicked() }
        findViewById<View>(R.id.referral_sign_up_google).setOnClickListener { onGoogleSignUpClicked() }
    }

    /**
     * Each error setter marks its layout and opens the keyboard on that field, so the user can
     * correct it at once.
     */
    private fun setErrorEmail(error: String) {
        MKCustomizer.setError(mEmailLayout, error)
        KeyboardUtils.showSoftKeyboard(mEmail, true)
    }

    private fun setErrorPassword(error: String) {
        MKCustomizer.setError(mPasswordLayout, error)
        KeyboardUtils.showSoftKeyboard(mPassword, true)
    }

    private fun setErrorPhone(error: String) {
        MKCustomizer.setError(mPhoneLayout, error)
        KeyboardUtils.showSoftKeyboard(mPhone, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows window attachment, so this view handles bus events only while it is
        // attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Completes the hand-off that onSignedIn deferred, once the view is shown again.
        if (visibility == VISIBLE && shareNortazo) {
            ShareNortazoFriendFragment.showAndRemoveAll(context)
        }
    }

    @Subscribe
    fun onResult(result: BaseActivity.ResultEvent) {
        // Google sign-in results are handled here. Every other code is handed to the
        // Facebook helper, which returns null for results that are not its own.
        if (result.requestCode == GAuthHelper.REQUEST_AUTHORIZATION_CODE) {
            // A null account posts nothing. The user id falls back from the account id to the
            // email, then to the empty string.
            mGAuthHelper.getGoogleSignInAccount(result.requestCode, result.resultCode, result.data)?.let {
                EventBus.postToUi(OnSocialSignUpSuccessEvent(SocialLogin(
                        it.idToken!!, AuthController.SignInMethod.GOOGLE.path, true),
                        it.id ?: it.email ?: "", it.email, null, it.givenName ?: it.displayName, it.familyName))
            }
        } else {
            val accessToken = mFbAuthHelper.getAccessToken(result.requestCode, result.resultCode, result.data)
            if (accessToken != null) {
                // The token alone is not posted: the profile lookup posts the event from its
                // listener.
                mFbAuthHelper.getFBProfileInfo(accessToken, FBProfileInfoListener(accessToken))
            }
        }
    }

    /**
     * Both sign-in buttons start the flow from the hosting activity, and its result comes back
     * through BaseActivity.ResultEvent to onResult.
     */
    fun onFBSignUpClicked() {
        mFbAuthHelper.signIn(BaseActivity.get(context))
    }

    fun onGoogleSignUpClicked() {
        mGAuthHelper.signIn(BaseActivity.get(context))
    }

    /**
     * Checks the email, then the password only when its layout is visible (it is hidden in social
     * mode), then the phone. The first failure sets that field's error and returns from inside the
     * apply block, so the elvis branch never yields a value.
     */
    fun onReferralSignUpClicked() {
        // Hidden first so that an early return from validation leaves no spinner; it is shown
        // again only after the request starts.
        UiUtils.hide(progressView)

        // validate input

        val inamil = email?.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.message_username_cannot_be_empty).apply {
            setErrorEmail(this)
            return
        }
        if (!AuthValidator.isValidEmail(inamil)) {
            resources.getString(R.string.message_username_incorrect).apply {
                setErrorEmail(this)
                return
            }
        }
        if (UiUtils.visible(mPasswordLayout)) {
            val ipassword = password
            if (ipassword.isNullOrEmpty()) {
                resources.getString(R.string.message_password_cannot_be_empty).apply {
                    setErrorPassword(this)
                    return
                }
            }

            if (!AuthValidator.isValidPassword(ipassword)) {
                resources.getString(R.string.error_invalid_password).apply {
                    setErrorPassword(this)
                    return
                }
            }
        }
        val iphone = phone?.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.message_phone_cannot_be_empty).apply {
            setErrorPhone(this)
            return
        }

        KeyboardUtils.hideSoftKeyboard(context)

        // Also set in onFinishInflate; repeated here so every request carries the code.
        if (!TextUtils.isEmpty(mNortazoFriendsInviteKey)) {
            mAuthController.setReferral(mNortazoFriendsInviteKey)
        }

        // start request

        mAuthController.requestReferralSignUpCaptcha(inamil, iphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<SmsConfirm> {
                    // Clears the activity's progress through the bus. The view's own spinner is
                    // hidden by the success or error handler.
                    override fun onCompleted() {
                        EventBus.post(NewAuthActivity.ProgressViewEvent(false))
                    }

                    // Sent through the bus to onFriendSignUpErrorEvent instead of being handled
                    // here.
                    override fun onError(throwable: Throwable) {
                        EventBus.post(OnFriendSignUpErrorEvent(throwable))
                    }

                    override fun onNext(smsConfirm: SmsConfirm) {
                        // show captcha or request sms

                        if (smsConfirm.status == "require-captcha") {
                            EventBus.postToUi(AuthController.ShowCaptcha())
                        } else {
                            EventBus.post(OnFriendSignUpSuccessEvent())
                        }
                    }
                })
        // Shown after subscribing. The request runs on the io scheduler and its results return on
        // the main thread.
        UiUtils.show(progressView)
    }

    /**
     * on captcha success
     */
    @Subscribe
    fun onLogInWithCaptchaEvent(event: AuthController.LogInWithCaptcha) {
        // A hidden form ignores the event and sends no request.
        if (visibility != VISIBLE) {
            return
        }

        onReferralSignUpClicked()
    }

    @Subscribe
    fun onSocialSignUpSuccessEvent(event: OnSocialSignUpSuccessEvent?) {
        // Later results are dropped while a social session is active, so a second sign-in cannot
        // replace it until back clears mSocial.
        if (mSocial != null || event == null) {
            // already have a social session
            return
        }

        mSocial = event.get()
        if (mSocial == null) {
            // already registered

            displayedChildId = R.id.already_registered_friend_layout
            return
        }

        // Social data fills the email and phone only where the user left them empty, but it always
        // overwrites both names, even with null.
        if (event.mSocialEmail != null && email.isNullOrEmpty()) {
            mEmail.setText(event.mSocialEmail)
        }
        if (event.mSocialPhone != null && phone.isNullOrEmpty()) {
            mPhone.setText(event.mSocialPhone)
        }

        mFirstNameLayout.editText?.setText(event.mSocialFirstName)
        mLastNameLayout.editText?.setText(event.mSocialLastName)

        MKCustomizer.setError(mFirstNameLayout, null)
        MKCustomizer.setError(mLastNameLayout, null)
        mFirstNameLayout.editText?.clearFocus()
        mLastNameLayout.editText?.clearFocus()

        // Hides the password layout, so the later onReferralSignUpClicked skips the password
        // checks.
        showConfirmLayout(true)

        // check whether we can register via social network
        UiUtils.show(progressView)
        // Success posts OnCanRegisterSocialSuccessEvent, whose handler submits the form; failure
        // goes to onFriendSignUpErrorEvent.
        mAuthController.canRegisterSocial(event.mSocialUserId, mSocial!!.provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CanRegisterSocialObserver())
    }

    /**
     * Confirm mode shows the name fields and hides the title image, social buttons, bottom layout
     * and password; false reverses each of these.
     */
    private fun showConfirmLayout(show: Boolean) {
        mTitleText.setText(if (show) {
            R.string.nortazo_friend_reg_title_confirm
        } else {
            R.string.nortazo_friend_reg_title
        })

        UiUtils.setVisible(!show, mTitleImg)
        UiUtils.setVisible(!show, socialView)
        UiUtils.setVisible(!show, bottomLayout)
        UiUtils.setVisible(!show, mPasswordLayout)

        UiUtils.setVisible(show, mFirstNameLayout)
        UiUtils.setVisible(show, mLastNameLayout)
    }

    /**
     * Both outcomes post a social event with the Facebook token and user id, so a failed profile
     * lookup still goes on, only without an email and names.
     */
    class FBProfileInfoListener(private val mToken: AccessToken) : FBAuthHelper.ProfileInfoListener() {

        override fun onFailure(error: FacebookException?) {
            EventBus.postToUi(OnSocialSignUpSuccessEvent(SocialLogin(mToken.token, AuthController.SignInMethod.FB.path, true),
                    mToken.userId, null, null, null, null))
        }

        override fun onFetchProfileInfo(id: String, email: String?, fname: String?, lname: String?) {
            EventBus.postToUi(OnSocialSignUpSuccessEvent(SocialLogin(mToken.token, AuthController.SignInMethod.FB.path, true),
                    mToken.userId, email, null, fname, lname))
        }

    }

    // region Events

    class OnSocialSignUpSuccessEvent(t: SocialLogin, val mSocialUserId: String,
                                     val mSocialEmail: String?, val mSocialPhone: String?,
                                     val mSocialFirstName: String?, val mSocialLastName: String?) : EventBus.Event<SocialLogin>(t) {
        init {
            // Requires an email, an empty user id, or a user id containing @. It is checked only
            // when assertions are enabled.
            assert(mSocialEmail?.isNotEmpty() == true || mSocialUserId.isEmpty() || mSocialUserId.contains("@"))
        }
    }

    /**
     * Marker events with no payload; the other events carry their value through EventBus.Event and
     * get.
     */
    class OnFriendSignUpSuccessEvent

    class OnFriendSignUpErrorEvent(t: Throwable) : EventBus.Event<Throwable>(t)

    class OnCanRegisterSocialSuccessEvent

    // endregion

    @Subscribe
    fun onCanRegisterSocialSuccessEvent(event: OnCanRegisterSocialSuccessEvent) {

        // user is ready to be registered via social network
        onReferralSignUpClicked()
    }

    // region Observers

    class CanRegisterSocialObserver : Observer<EmptyResult> {
        /**
         * Does nothing on completion. The spinner stays until the success or error path hides it.
         */
        override fun onCompleted() {
        }

        override fun onError(throwable: Throwable?) {
            EventBus.post(OnFriendSignUpErrorEvent(throwable!!))
        }

        override fun onNext(o: EmptyResult) {
            EventBus.post(OnCanRegisterSocialSuccessEvent())
        }
    }

    @Subscribe
    fun onFriendSignUpSuccessEvent(event: OnFriendSignUpSuccessEvent) {
        // Records when the SMS was requested and saves the current phone, which may be null, in
        // TinyDB.
        UiUtils.hide(progressView)

        mAuthController.setLastSMSTime(System.currentTimeMillis())
        TinyDB(context.applicationContext).putString("CONFIRM_SMS_PASSWORD_PHONE", phone)

        mAuthController.setScreen(AuthController.Screen.MAIN)

        // In social mode the SMS screen gets the names and the social login instead of a password,
        // since the password is hidden then. The non-null assertions assume that the form fields
        // still hold text.
        if (mSocial != null) {
            smsView.setSocialData(email!!, mSocial!!, firstName!!, lastName!!)
        } else {
            smsView.setEmailPasswordData(email!!, password!!)
        }

        displayedChildId = R.id.registration_friend_sms_screen
    }

    @Subscribe
    fun onFriendSignUpErrorEvent(event: OnFriendSignUpErrorEvent) {
        UiUtils.hide(progressView)

        // A throwable that RestUtils cannot turn into a server error is recorded with Crashlytics
        // and shown through ConnectionErrorHandler.
        val error = RestUtils.getError(event.get())
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(event.get())
            ConnectionErrorHandler.show(context, event.get()?.message)
            return
        }

        // An error code containing exists shows the already-registered screen instead of a dialog.
        if (error.errorCode?.contains("exists") == true) {
            displayedChildId = R.id.already_registered_friend_layout
            return
        }

        MaterialDialog.Builder(context).title(R.string.attention)
                .content(error.toString())
                .positiveText(R.string.button_ok).show()
    }

    // endregion


    @Subscribe
    fun onSignedIn(event: AuthController.SignedInEvent) {
        // A sign-in while the already-registered screen is shown defers the share screen until the
        // view becomes visible again; otherwise the done screen is shown.
        if (displayedChildId != R.id.already_registered_friend_layout) {
            displayedChildId = R.id.registration_nortazo_friend_done_layout
        } else {
            shareNortazo = true
        }
    }

    /**
     * Terms links open in WebViewActivity, and returning true marks the click as handled.
     */
    override fun onLinkClick(view: View, url: String): Boolean {
        WebViewActivity.startHelp(view.context, url)
        return true
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // Wraps the parent state so onRestoreInstanceState can unwrap it; the invite key and the
        // social login are saved alongside it.
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putString("mNortazoFriendsInviteKey", mNortazoFriendsInviteKey)

        mSocial?.let {
            bundle.putBoolean("hasSocial", true)
            // The token is kept as the login access token, the field every social result here
            // fills, which the restore below puts back.
            bundle.putString("mSocial_access_token", it.loginAccessToken)
            bundle.putString("mSocial_provider", it.provider)
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state that is not a Bundle was not saved by this class and goes straight to the
        // parent.
        val bundle = if (state is Bundle) {
            state
        } else {
            super.onRestoreInstanceState(state)
            return
        }

        mNortazoFriendsInviteKey = bundle.getString("mNortazoFriendsInviteKey") ?: ""

        if (bundle.getBoolean("hasSocial")) {
            val access = bundle.getString("mSocial_access_token") ?: ""
            val provider = bundle.getString("mSocial_provider") ?: ""
            // Rebuilds the social login from the saved token and provider only, then re-enters
            // confirm mode.
            mSocial = SocialLogin(access, provider, true)

            showConfirmLayout(true)
        }

        // The parent is restored last, with the state it saved.
        super.onRestoreInstanceState(bundle.getParcelable("instanceState"))
    }
}
