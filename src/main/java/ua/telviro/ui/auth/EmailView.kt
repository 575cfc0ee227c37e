/*
 * Provides an email-and-password sign-in view that also serves as the AuthController sign
 * listener. After inflation it injects its dependencies, adds text watchers that clear field
 * errors, and wires the sign-in and restore buttons. onSignInButtonClicked checks the input
 * locally, then passes the credentials to authController.startSession, whose results arrive back
 * in onSignIn, onSignFailure and onValidateError. After a success the credentials are stored in
 * authController.smartLockLogin and smartLockPassword, and they are cleared after a failure.
 * autoEmail reads them back to prefill the fields when the view becomes visible.
 */
package ua.telviro.ui.auth

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import retrofit.RetrofitError

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.databinding.AuthEmailViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.RestUtils

class EmailView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AuthController.SignListener {

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var authController: AuthController
    /**
     * Inflated with attachToParent set to true, so the layout's children are added to this
     * LinearLayout when the view is constructed.
     */
    private val binding = AuthEmailViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister in onDetachedFromWindow, so the view stays registered only
        // while it is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor nothing is injected or wired, so baseActivity and authController
        // stay uninitialized there.
        if (isInEditMode) {
            return
        }

        // Must run before any path that reads authController: button clicks, sign callbacks and
        // autoEmail.
        ViewScope.viewScope(context).inject(this)

        // Editing a field clears only that field's error, so an error stays visible until the user
        // changes the field it marks.
        binding.editEmail.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                clearErrorEmail()
            }
        })

        binding.editPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                clearErrorPassword()
            }
        })

        binding.signIn.setOnClickListener { onSignInButtonClicked() }
        binding.restore.setOnClickListener { onRestoreButtonClicked() }
    }

    /**
     * Every validation message is shown under the email field, whichever input it concerns.
     */
    override fun onValidateError(e: ValidationException) {
        setErrorEmail(e.message)
    }

    fun onRestoreButtonClicked() {
        AnalyticsUtils.getHelper().authClickEmailResetPassword(context)
        authController.setScreen(AuthController.Screen.PHONE_RECOVERY)
    }

    override fun onSignFailure(retrofitError: RetrofitError) {
        val error = RestUtils.getError(retrofitError)
        val errorMessage = AuthHelper.getError(error, context)

        // Any failure drops the stored credentials, so autoEmail will not prefill values that were
        // just rejected.
        authController.smartLockLogin = null
        authController.smartLockPassword = null

        // Two server error codes open dialogs; any other message is shown as the email hint.
        when (errorMessage) {
            "USER_NOT_EXIST" -> {
                AnalyticsUtils.getHelper().authDialogNoSuchEmail(context)
                val errorText = context.getString(R.string.email_das_not_exist, binding.editEmail.text.toString())
                // The dialog text includes the typed email. Its positive button switches to the
                // PHONE_REG screen, and its negative button only dismisses the dialog so the user
                // can retry.
                MaterialDialog.Builder(context)
                        .content(errorText)
                        .positiveText(R.string.do_registration)
                        .onPositive { dialog, _ ->
                            AnalyticsUtils.getHelper().authDialogClickReg(context)
                            dialog.dismiss()
                            authController.setScreen(AuthController.Screen.PHONE_REG)
                        }
                        .negativeText(R.string.again)
                        .onNegative { dialog, _ ->
                            AnalyticsUtils.getHelper().authDialogClickRepeat(context)
                            dialog.dismiss()
                        }
                        .show()
            }
            "INVALID_PASSWORD" -> {
                AnalyticsUtils.getHelper().authDialogWrongPassword(context)
                val passwordErrorText = context.getString(R.string.pasword_wrong, binding.editPassword.text.toString())
                // The dialog text is formatted with the typed password. Its positive button opens
                // the PHONE_RECOVERY screen, and its negative button only dismisses the dialog.
                MaterialDialog.Builder(context)
                        .content(passwordErrorText)
                        .positiveText(R.string.recovery_password)
                        .onPositive { dialog, _ ->
                            AnalyticsUtils.getHelper().authDialogClickRepeat(context)
                            dialog.dismiss()
                            authController.setScreen(AuthController.Screen.PHONE_RECOVERY)
                        }
                        .negativeText(R.string.again)
                        .onNegative { dialog, _ ->
                            AnalyticsUtils.getHelper().authDialogClickRepeat(context)
                            dialog.dismiss()
                        }
                        .show()
            }
            else -> setErrorEmail(errorMessage)
        }
    }

    override fun onSignIn(profileInfo: ProfileInfo) {
        // The credentials that just succeeded are stored so autoEmail can fill both fields the
        // next time the view shows with an empty email.
        authController.smartLockLogin = binding.editEmail.text.toString()
        authController.smartLockPassword = binding.editPassword.text.toString()
    }

    override fun onSignOut() {
        // nothing to do on sign-out
    }

    /**
     * The checks run in order and stop at the first failure. For example, if both fields are
     * blank, only the email error is shown and the password is not checked.
     */
    fun onSignInButtonClicked() {
        AnalyticsUtils.getHelper().authClickEmailSubmit(context)
        if (TextUtils.isEmpty(binding.editEmail.text.toString())) {
            setErrorEmail(resources.getString(R.string.message_username_cannot_be_empty))
            return
        }
        if (!AuthValidator.isValidEmail(binding.editEmail.text.toString())) {
            setErrorEmail(resources.getString(R.string.message_username_incorrect))
            return
        }

        if (TextUtils.isEmpty(binding.editPassword.text.toString())) {
            setErrorPassword(resources.getString(R.string.message_password_cannot_be_empty))
            return
        }
        // Passes this view as the listener, so the outcome comes back through the SignListener
        // methods above.
        authController.startSession(binding.editEmail.text.toString(), binding.editPassword.text.toString(), this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // checks this view's own visibility, not the changed view's
        if (this.visibility == View.VISIBLE) {
            // Prefill happens only while the email field is empty, so text the user has already
            // typed is never overwritten.
            if (binding.editEmail.text.toString().isEmpty()) {
                autoEmail()
            }
            // The keyboard is requested on every visible change, whether or not a prefill
            // happened.
            KeyboardUtils.showSoftKeyboard(binding.editEmail, true)
        }
    }

    /**
     * A null error keeps the previous hint text but still switches its color and the field
     * background to the error style.
     */
    fun setErrorEmail(error: String?) {
        binding.bottomHint.setTextColor(ResourcesUtils.getColor(context, R.color.auth_error_color))
        if (error != null) {
            binding.bottomHint.text = error
        }
        binding.editEmail.setBackgroundDrawable(ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_error_background))
    }

    fun setErrorPassword(error: String?) {
        binding.bottomHintPass.setTextColor(ResourcesUtils.getColor(context, R.color.auth_error_color))
        if (error != null) {
            binding.bottomHintPass.text = error
        }
        binding.editPassword.setBackgroundDrawable(ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_error_background))
    }

    /**
     * Restores the neutral hint color, empties the hint and resets the field background; it undoes
     * setErrorEmail.
     */
    fun clearErrorEmail() {
        binding.bottomHint.setTextColor(ResourcesUtils.getColor(context, R.color.auth_hint_color))
        binding.bottomHint.text = ""
        binding.editEmail.setBackgroundDrawable(ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_background))
    }

    /**
     * The password counterpart of clearErrorEmail, acting on bottomHintPass and editPassword.
     */
    fun clearErrorPassword() {
        binding.bottomHintPass.setTextColor(ResourcesUtils.getColor(context, R.color.auth_hint_color))
        binding.bottomHintPass.text = ""
        binding.editPassword.setBackgroundDrawable(ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_background))
    }

    private fun autoEmail() {
        // Stored credentials take priority. The password is filled only when a stored login exists
        // as well.
        if (authController.smartLockLogin != null) {
            binding.editEmail.setText(authController.smartLockLogin)
            if (authController.smartLockPassword != null) {
                binding.editPassword.setText(authController.smartLockPassword)
            }
        } else {
            // Any exception while reading the device email is swallowed, and the field is left
            // unchanged.
            try {
                val autoEmail = if (TextUtils.isEmpty("")) DeviceUtils.getEmail(context) else ""
                binding.editEmail.setText(autoEmail)
            } catch (e: Exception) {
                // do nothing
            }
        }
    }
}
