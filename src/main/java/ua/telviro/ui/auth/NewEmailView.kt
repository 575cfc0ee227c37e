/*
 * A sign-in form view for email and password. It pre-fills the email field, checks the input
 * locally, starts a session through AuthController, and turns failures into dialogs or error hints
 * under the fields. Dependencies and the TinyDB store are set up in onFinishInflate, and EventBus
 * registration follows window attach and detach. Sign-in results come back through the
 * SignListener callbacks, because the view passes itself to startSession. Password reset goes
 * through resetObserver, with ProgressViewEvent posts before and after the request.
 */
package ua.telviro.ui.auth

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import retrofit.RetrofitError

import rx.Observer

import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.EmptyResult
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB

class NewEmailView: LinearLayout, AuthController.SignListener {
    companion object {
        /**
         * The class's simple name, so its value is "NewEmailView".
         */
        val FRAGMENT_TAG = NewEmailView::class.java.simpleName

        /**
         * TinyDB key that getCurrentEmail reads. An empty stored value counts as absent.
         */
        private val CURRENT_EMAIL = "CURRENT_EMAIL"
    }
    /**
     * Created in onFinishInflate. Before that, getCurrentEmail finds nothing and returns false.
     */
    private var tinyDB: TinyDB? = null

    /**
     * Both injected fields stay null until ViewScope injection in onFinishInflate, so every use
     * goes through a safe call.
     */
    @Inject @JvmField var baseActivity: BaseActivity? = null

    @Inject @JvmField var authController: AuthController? = null

    var email: EditText? = null
    var password: EditText? = null
    var topHint: TextView? = null
    var topHintPass: TextView? = null

    /**
     * The bottom hints carry error text. setError* switches them to the error color and
     * clearError* switches them back.
     */
    var botttomHint: TextView? = null
    var botttomHintPass: TextView? = null



    constructor(context: Context) : super(context) {
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    // Prefers Smart Lock credentials, then the saved email, then the device account email.
    private fun autoEmail() {
        // Starts empty, so the device-account lookup below runs whenever neither earlier source
        // filled the field.
        var emailString: String? = ""
        val login: String? = authController?.smartLockLogin
        // A Smart Lock login wins even without a password. The password is filled only when it is
        // also present, and returning here skips the stored and device emails.
        if (login != null) {
            email?.setText(login)
            val password: String? = authController?.smartLockPassword
            if (password != null) {
                this.password?.setText(password)
            }
            return
        } else if (getCurrentEmail()) {
            return
        }

        // Any exception from the device lookup or setText is swallowed, so the field keeps its
        // previous text.
        try {
            if (TextUtils.isEmpty(emailString)) {
                emailString = DeviceUtils.getEmail(context)
            }
            email?.setText(emailString)
        } catch (ignored: Exception) {
        }
    }

    private fun getCurrentEmail(): Boolean {
        // takeIf maps "" to null, so a stored empty string returns false and leaves the field
        // untouched.
        val email: String? = tinyDB?.getString(CURRENT_EMAIL)?.takeIf { it.isNotEmpty() }
        if (email != null) {
            this.email?.setText(email)
            return true
        }
        return false
    }

    /**
     * Must run before anything reads the view fields. onFinishInflate calls it once the children
     * exist.
     */
    private fun initViews() {
        topHint = findViewById<TextView>(R.id.top_hint)
        botttomHint = findViewById<TextView>(R.id.bottom_hint)
        email = findViewById<EditText>(R.id.edit_email)
        topHintPass = findViewById<TextView>(R.id.top_hint_pass)
        botttomHintPass = findViewById<TextView>(R.id.bottom_hint_pass)
        password = findViewById<EditText>(R.id.edit_password)
        findViewById<View>(R.id.sign_in).setOnClickListener {
            onSignInButtonClicked()
        }
        findViewById<View>(R.id.restore).setOnClickListener {
            onRestoreButtonClicked()
        }
    }

    /**
     * Restores the neutral hint color, the empty text and the normal background. The text watcher
     * calls it on every edit, so an error clears as soon as the user types.
     */
    fun clearErrorEmail() {
       botttomHint?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_hint_color))
       botttomHint?.setText("")
       email?.setBackground(ResourcesUtils.getDrawable(context,R.drawable.auth_edit_text_background))
    }
    fun clearErrorPassword() {
        botttomHintPass?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_hint_color))
        botttomHintPass?.setText("")
        password?.setBackground(ResourcesUtils.getDrawable(context,R.drawable.auth_edit_text_background))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister on detach, so the bus does not keep delivering to a view that
        // has left the window.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout preview there is no injection scope, so setup is skipped entirely.
        if (isInEditMode) return

        initViews()

        // Runs after initViews. Until it does, authController is null and sign-in or restore calls
        // reach no controller.
        ViewScope.viewScope(context)?.inject(this)

        email?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                clearErrorEmail()
            }
        })

        password?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                clearErrorPassword()
            }
        })
        tinyDB = TinyDB(context)

    }

    /**
     * Each result path posts ProgressViewEvent(false) to undo the true posted by
     * onRestoreButtonClicked.
     */
    private val resetObserver: Observer<EmptyResult> = object : Observer<EmptyResult> {
        override fun onCompleted() {
        }

        override fun onError(e: Throwable) {
            EventBus.post(NewAuthActivity.ProgressViewEvent(false))
            val error: ApiResultError? = RestUtils.getError(e)
            val errorDescription  = AuthHelper.getError(error,context)
            // An empty description shows no dialog, but the progress indicator is still hidden
            // above.
            if (errorDescription.length > 0){
                MaterialDialog.Builder(context)
                        .content(errorDescription)
                        .positiveText(R.string.ok)
                        .onPositive { dialog, which ->

                        }
                        .show()
            }

        }

        override fun onNext(t: EmptyResult?) {
            EventBus.post(NewAuthActivity.ProgressViewEvent(false))

            // On success, confirming the dialog returns the flow to the MAIN screen.
            MaterialDialog.Builder(context)
                    .content(context.getString(R.string.reser_password_ok))
                    .positiveText(R.string.ok)
                    .onPositive { dialog, which ->
                        authController?.setScreen(AuthController.Screen.MAIN)
                    }
                    .show()

        }

    }

    fun onRestoreButtonClicked() {
        AnalyticsUtils.getHelper().authClickEmailResetPassword(context)
        AnalyticsUtils.getHelper().pushRestorePassword()
        EventBus.post(NewAuthActivity.ProgressViewEvent(true))
        // A missing email is sent as "" rather than null. Checking it is left to the controller.
        authController?.resetPassword(email?.text?.toString() ?: "", resetObserver)
    }

    override fun onSignFailure(retrofitError: RetrofitError) {
        // Failure callbacks can arrive without a context. Without one, neither strings nor dialogs
        // can be built.
        if (context == null) return
        var error  = RestUtils.getError(retrofitError)
        var errorDesc = AuthHelper.getError(error,context)
        // Clears the Smart Lock credentials on any failure, so the next autoEmail does not refill
        // credentials the server rejected.
        authController?.smartLockLogin = null
        authController?.smartLockPassword = null

        // Compares AuthHelper's description with two literal codes. Any other value, including a
        // readable message, is shown under the email field.
        if (errorDesc == "USER_NOT_EXIST") {
            AnalyticsUtils.getHelper().authDialogNoSuchEmail(context)
            val errorText = context.getString(R.string.email_das_not_exist, email?.text.toString())
            MaterialDialog.Builder(context)
                    .content(errorText)
                    .positiveText(R.string.do_registration)
                    .onPositive { dialog, which ->
                        AnalyticsUtils.getHelper().authDialogClickReg(context)
                        dialog?.dismiss()
                        authController?.setScreen(AuthController.Screen.EMAIL_REG)
                    }
                    .negativeText(R.string.again)
                    .onNegative { dialog, which ->
                        AnalyticsUtils.getHelper().authDialogClickRepeat(context)
                        dialog?.dismiss() }
                    .show()


        } else if (errorDesc == "INVALID_PASSWORD") {
            AnalyticsUtils.getHelper().authDialogWrongPassword(context)
            val errorText = context.getString(R.string.pasword_wrong, email?.text.toString())
            MaterialDialog.Builder(context)
                    .content(errorText)
                    .positiveText(R.string.recovery_password)
                    .onPositive { dialog, which ->
                        AnalyticsUtils.getHelper().authDialogClickReset(context)
                        dialog?.dismiss()
                        // Starts the restore flow with whatever email is currently typed.
                        onRestoreButtonClicked()
                    }
                    .negativeText(R.string.again)
                    .onNegative { dialog, which ->
                        AnalyticsUtils.getHelper().authDialogClickRepeat(context)
                        dialog?.dismiss() }
                    .show()

        } else {
           setErrorEmail(errorDesc)
        }
    }


    override fun onSignIn(profileInfo: ProfileInfo) {
        // Stores the typed credentials after a successful sign-in, so autoEmail can pre-fill both
        // fields next time.
        authController?.smartLockLogin = email?.text?.toString()
        authController?.smartLockPassword = password?.text?.toString()
    }

    override fun onSignOut() {
    }

    override fun onValidateError(e: ValidationException) {
       // Validation messages always appear under the email field. A null message only changes the
       // hint color.
       setErrorEmail(e.message)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == VISIBLE) {
            if (email?.text != null && email?.text?.length == 0) {
                autoEmail()
            } else {
                getCurrentEmail()
            }

            // Focus goes to the password when an email is already present, otherwise to the email
            // field.
            if (email?.text != null && email?.text!!.length > 0) {
                KeyboardUtils.showSoftKeyboard(password, true)
            } else {
                KeyboardUtils.showSoftKeyboard(email, true)
            }
        }
    }


    fun onSignInButtonClicked() {
        AnalyticsUtils.getHelper().authClickEmailSubmit(context)
        email?.text?.toString()
                ?.takeIf { it.length > 0 }
                ?.let {
                    if (!AuthValidator.isValidEmail(it)) {
                        setErrorEmail(resources.getString(R.string.message_username_incorrect))
                        return
                    }
                    password?.text?.toString()
                            ?.takeIf { it.length > 0 }
                            ?.let {
                                val controller = authController
                                if (controller != null) {
                                    // Passes this view as the listener, so the outcome arrives in
                                    // onSignIn, onSignFailure or onValidateError.
                                    controller.startSession(email?.text?.toString(), it.toString(), this)
                                    return
                                }
                            }
                    setErrorPassword(resources.getString(R.string.message_password_cannot_be_empty))
                    return
                } ?: run {
            setErrorEmail(resources.getString(R.string.message_username_cannot_be_empty))
            return

        }
    }

    /**
     * A null error recolors the hint but keeps its previous text. setErrorPassword below behaves
     * the same way.
     */
    public fun setErrorEmail(error: String?) {
        botttomHint?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_error_color))
        if (error != null) {
            botttomHint?.setText(error)
        }
    }

    public fun setErrorPassword(error: String?) {
        botttomHintPass?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_error_color))
        if (error != null) {
            botttomHintPass?.setText(error)
        }
    }

}
