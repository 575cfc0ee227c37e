/*
 * Android view for the phone-number step of an authorization flow. After inflation it binds its
 * child views, gets its dependencies injected through ViewScope, and clears the error styling on
 * every text edit. The next button checks the normalized number and asks AuthController for an SMS
 * password on an IO thread, with progress events posted to EventBus around the call. On success it
 * records the send time, saves the number in TinyDB and switches to the SMS_CONFIRM screen.
 * Becoming visible sets the title from the current screen and shows the keyboard.
 */
package ua.telviro.ui.auth

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.rest.entities.EmptyResult
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.ui.tools.TextTools
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB

class PhoneView : LinearLayout
{
    var title: TextView? = null
    var topHint: TextView? = null
    var botttomHint: TextView? = null

    var phone: EditText? = null

    @Inject
	lateinit var baseActivity: BaseActivity

    // Created in onFinishInflate after injection, because it needs baseActivity, so it stays null
    // until then.
    private var tinyDB: TinyDB? = null

    @Inject
	@JvmField
	var authController: AuthController? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
	
	// Must run before anything reads title, hints or phone, because those fields are null until
	// this lookup.
	private fun initViews() {
		title = findViewById<TextView>(R.id.title)
		topHint = findViewById<TextView>(R.id.top_hint)
		botttomHint = findViewById<TextView>(R.id.bottom_hint)
		phone = findViewById<EditText>(R.id.edit_phone)

		findViewById<View>(R.id.next).setOnClickListener { view -> onNextButtonClicked() }
	}

    // Nothing happens when AuthHelper returns an empty message: no analytics event is sent and no
    // error is shown.
    private fun onApiError(retrofitError: Throwable) {
        val error = RestUtils.getError(retrofitError)

        val errorText = AuthHelper.getError(error, context)

        if (!errorText.isEmpty()) {
            AnalyticsUtils.getHelper().pushLoginError(AuthController.SignInMethod.SMS.accountName)
            setError(errorText)
        }
    }

    private fun smsRequest() {
		// The progress indicator is turned on here and turned off in both onCompleted and onError,
		// so either ending hides it.
		EventBus.post(NewAuthActivity.ProgressViewEvent(true))

        authController?.requestSMSPassword(normalizedPhone())
				?.subscribeOn(Schedulers.io())
				?.observeOn(AndroidSchedulers.mainThread())
				?.subscribe(object : Observer<EmptyResult> {
					override fun onCompleted() {
						EventBus.post(NewAuthActivity.ProgressViewEvent(false))
					}

					override fun onError(e: Throwable) {
						onApiError(e)
						EventBus.post(NewAuthActivity.ProgressViewEvent(false))
					}

					// normalizedPhone() is read again here, so the saved number is whatever the
					// field holds when the response arrives.
					override fun onNext(emptyResult: EmptyResult) {
                        authController?.setLastSMSTime(System.currentTimeMillis())
                        tinyDB?.putString(CONFIRM_SMS_PASSWORD_PHONE, normalizedPhone())
                        authController ?.setScreen(AuthController.Screen.SMS_CONFIRM)
					}
				})
    }

    // Undoes setError: hint colour, empty text and the normal field background. The text watcher
    // calls it on every edit.
    fun clearError() {
        botttomHint?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_hint_color))
        botttomHint?.text = ""
        phone?.background = ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_background)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus registration follows window attachment, so events reach this view only while it
        // is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    // In edit mode it returns before view lookup and injection, so a layout preview renders
    // without dependencies. The order matters: views first, then injection, then TinyDB, which
    // needs baseActivity.
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return

		initViews()

        ViewScope.viewScope(context).inject(this)
        
        tinyDB = TinyDB(baseActivity)

		phone?.addTextChangedListener(object : SimpleTextWatcher() {
			override fun afterTextChanged(s: Editable?) {
				clearError()
			}
		})

    }

    fun onNextButtonClicked() {
        AnalyticsUtils.getHelper().authClickPhoneSubmit(context)

        // Validation runs on the normalized form, so a 10-digit entry is checked as a 12-digit
        // number with the 38 prefix.
        if (AuthValidator.isValidPhone(normalizedPhone())) {
            smsRequest()
        } else {
            setError(resources.getString(R.string.auth_wrong_phone_format))
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Runs only when the view becomes visible. An unknown or null screen falls back to the
        // authorization title.
        if (visibility == View.VISIBLE) {
            title?.let {
                val screen = authController?.getScreen()
                val titleStringId = when(screen) {
                    AuthController.Screen.PHONE -> R.string.authorization_phone_lable
                    AuthController.Screen.PHONE_REG -> R.string.registration_phone_lable
                    AuthController.Screen.PHONE_RECOVERY -> R.string.recovery_phone_lable
                    AuthController.Screen.PHONE_FAST_BUY -> R.string.fast_buy_phone_lable
                    else -> R.string.authorization_phone_lable
                }
                it.setText(titleStringId)
            }
            KeyboardUtils.showSoftKeyboard(phone, true)
        }
    }

    // A null error keeps the current hint text but still applies the error colour and background.
    fun setError(error: String?) {
        botttomHint?.setTextColor(ResourcesUtils.getColor(context, R.color.auth_error_color))
        if (error != null) {
            botttomHint?.text = error
        }
        phone?.background = ResourcesUtils.getDrawable(context, R.drawable.auth_edit_text_error_background)
    }

    // Strips formatting from the entered number and prefixes a 10-digit number with the country code
    private fun normalizedPhone(): String {
        val phoneText = phone?.text?.toString() ?: ""
        val normalizedPhone = TextTools.clearPhoneNumber(phoneText)
        // For example, if clearPhoneNumber yields "0501234567" (10 digits), the result is
        // "380501234567". Any other length is returned unchanged.
        if (normalizedPhone.length == 10) {
            return "38$normalizedPhone"
        }
        return normalizedPhone
    }

    companion object {

        private const val CONFIRM_SMS_PASSWORD_PHONE = "CONFIRM_SMS_PASSWORD_PHONE"
    }
}
