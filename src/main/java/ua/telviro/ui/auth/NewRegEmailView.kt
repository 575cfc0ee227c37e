/*
 * A sign-up screen that collects an email and password, checks them locally, then calls
 * AuthController.signUp with itself as the result Observer. The email field is prefilled from
 * TinyDB's "CURRENT_EMAIL" value when the view becomes visible, or otherwise from the device.
 * Validation messages appear in the two bottom hint views and are cleared by typing. A successful
 * sign-up shows a confirmation dialog that signs the user in and finishes the activity. The view
 * is registered on EventBus only while it is attached to a window, and it posts progress events
 * there.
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

import rx.Observer

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.setUserAttributes
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.dialogs.BonusDialogFragment
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB

class NewRegEmailView : LinearLayout, Observer<ProfileInfo> {

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var mRestApi: RestApi

    /**
     * Stays null until onFinishInflate runs outside edit mode, and getCurrentEmail dereferences it
     * with !!.
     */
    private var tinyDB: TinyDB? = null

    var topHint: TextView? = null

    var botttomHint: TextView? = null

    var email: EditText? = null

    var botttomHintPass: TextView? = null

    var password: EditText? = null

    constructor(context: Context?) : super(
        context
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context?, attrs: AttributeSet?, styleRes: Int) : super(
        context,
        attrs,
        styleRes
    )

    /**
     * Fills the email field in priority order: the stored current email first, then
     * DeviceUtils.getEmail. Any exception is swallowed, which leaves the field as it was.
     */
    private fun autoEmail() {
        if (getCurrentEmail()) {
            return
        }
        var primaryEmail: String?
        try {
            primaryEmail = ""
            if (TextUtils.isEmpty(primaryEmail)) {
                primaryEmail = DeviceUtils.getEmail(context)
            }
            email!!.setText(primaryEmail)
        } catch (ignore: Exception) {
        }

    }


    /**
     * Returns true and overwrites the field only when a non-empty "CURRENT_EMAIL" is stored, so an
     * empty stored value leaves any typed text in place.
     */
    private fun getCurrentEmail(): Boolean {
        if (tinyDB!!.getString("CURRENT_EMAIL").isEmpty()) {
            return false
        }
        email!!.setText(tinyDB!!.getString("CURRENT_EMAIL"))
        return true
    }

    private fun initViews() {
        topHint = findViewById(R.id.top_hint) as TextView
        botttomHint = findViewById(R.id.bottom_hint) as TextView
        email = findViewById(R.id.edit_email) as EditText
        botttomHintPass = findViewById(R.id.bottom_hint_pass) as TextView
        password = findViewById(R.id.edit_password) as EditText
        findViewById<View>(R.id.sign_up).setOnClickListener {
            onRegisterClicked()
        }
    }

    /**
     * Restores the normal hint color, empty text and default background, which undoes
     * setErrorEmail.
     */
    fun clearErrorEmail() {
        botttomHint!!.setTextColor(
            ResourcesUtils.getColor(getContext(), R.color.auth_hint_color)
        )
        botttomHint!!.setText("")
        email!!.setBackgroundDrawable(
            ResourcesUtils.getDrawable(getContext(), R.drawable.auth_edit_text_background)
        )
    }

    fun clearErrorPassword() {
        botttomHintPass!!.setTextColor(ResourcesUtils.getColor(getContext(), R.color.auth_hint_color))
        botttomHintPass!!.setText("")
        password!!.setBackgroundDrawable(
            ResourcesUtils.getDrawable(getContext(), R.drawable.auth_edit_text_background)
        )
    }

    /**
     * Pairs with the unregister in onDetachedFromWindow, so the view receives bus events only
     * while it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    // Observer<> implementation
    override fun onCompleted() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Hides the progress indicator before mapping the throwable to a message. If AuthHelper
     * returns an empty string, no dialog is shown.
     */
    override fun onError(e: Throwable?) {
        EventBus.post(NewAuthActivity.ProgressViewEvent(false))
        val apiError: ApiResultError? = RestUtils.getError(e)
        val value = AuthHelper.getError(apiError, context)
        if (value.isNotEmpty()) {
            MaterialDialog.Builder(getContext()).content(value).positiveText(R.string.ok)
                .onPositive { dialog, which ->
                }.show()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor, where injection and TinyDB are unavailable. initViews must
        // come before the listeners below because it assigns the fields they use.
        if (!isInEditMode) {
            initViews()
            ViewScope.viewScope(getContext()).inject(this)
            // Any edit to the email field, including programmatic setText, removes the email error
            // styling.
            email!!.addTextChangedListener(object : SimpleTextWatcher() {

                override fun afterTextChanged(editable: Editable?) {

                    clearErrorEmail()
                }
            })
            password!!.addTextChangedListener(object : SimpleTextWatcher() {

                override fun afterTextChanged(editable: Editable?) {

                    clearErrorPassword()
                }
            })
            tinyDB = TinyDB(getContext())
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one error appears at a time.
     * For example, an empty email with a bad password shows only the email message.
     */
    fun onRegisterClicked() {
        if (TextUtils.isEmpty(email!!.text.toString())) {
            setErrorEmail(resources.getString(R.string.message_username_cannot_be_empty))
            return
        }
        if (!AuthValidator.isValidEmail(email!!.text.toString())) {
            setErrorEmail(resources.getString(R.string.message_username_incorrect))
            return
        }
        if (TextUtils.isEmpty(password!!.text.toString())) {
            setErrorPassword(resources.getString(R.string.message_password_cannot_be_empty))
            return
        }
        if (!AuthValidator.isValidPassword(password!!.text.toString())) {
            setErrorPassword(resources.getString(R.string.error_invalid_password))
            return
        }
        // The result comes back through onNext or onError on this view.
        authController.signUp(email!!.text.toString(), password!!.text.toString(), this)

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This tests the visibility of this view itself, whichever view in the hierarchy changed.
        // A typed email is still replaced by the stored current email when one exists.
        if (getVisibility() == View.VISIBLE) {
            if (email!!.text.toString().isEmpty()) {
                autoEmail()
            } else {
                getCurrentEmail()
            }
            // Focus and the keyboard go to the first field still missing input: the email if it is
            // empty, otherwise the password.
            if (email!!.text.toString().isEmpty()) {
                KeyboardUtils.showSoftKeyboard(email, true)
            } else {
                KeyboardUtils.showSoftKeyboard(password, true)
            }
        }
    }

    /**
     * Only the text color and hint text change, and the field background stays as it was. A null
     * value keeps the previous hint text but turns it to the error color.
     */
    fun setErrorEmail(value: String?) {
        botttomHint!!.setTextColor(
            ResourcesUtils.getColor(
                getContext(),
                R.color.auth_error_color
            )
        )
        if (value != null) {
            botttomHint!!.setText(value)
        }
    }

    fun setErrorPassword(value: String?) {
        botttomHintPass!!.setTextColor(
            ResourcesUtils.getColor(
                getContext(),
                R.color.auth_error_color
            )
        )
        if (value != null) {
            botttomHintPass!!.setText(value)
        }
    }

    override fun onNext(data: ProfileInfo?) {
        data?.let { setUserAttributes(it) }
        context?.let { BonusDialogFragment.removeLastShowDate(it) }
        // The confirmation message embeds the email currently in the field, not a value from the
        // response.
        val mValue = context.resources.getString(R.string.register_ok, email!!.text.toString())
        EventBus.post(NewAuthActivity.ProgressViewEvent(false))
        MaterialDialog.Builder(getContext()).content(mValue).positiveText(R.string.ok)
            .onPositive { mDialog, action ->
                authController.getOnboardingData()
                // The dialog is dismissed after these calls, and dismissing it by any route
                // finishes the activity through the dismiss listener.
                authController.setScreenWithoutUiUpdate(AuthController.Screen.MAIN)
                authController.signInByEmail(data);
                mDialog.dismiss()
            }
            .dismissListener {
                baseActivity.finish()
            }
            .show()
    }

    companion object {
        /**
         * The view's simple class name, kept as a tag string.
         */
        val FRAGMENT_TAG = "NewRegEmailView"
    }
}
