/*
 * Offers two ways forward for a phone number that is already in use: log in with it through an SMS
 * code, or take it over. Both paths send the profile's phone to AuthController off the main thread
 * and handle the result on the main thread. On success, both save the digits-only phone in TinyDB,
 * mark the SMS-confirm screen and open NewAuthActivity with a flag naming the path taken. Errors
 * from either path go through showError.
 */
package ua.telviro.ui.profile

import android.content.Context
import android.content.Intent
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.EmptyResult
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.StealPhone
import ua.telviro.databinding.DialogPhoneIsUsedBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.AuthHelper
import ua.telviro.ui.auth.NewAuthActivity
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB

class PhoneIsUsedDialog : ConstraintLayout {

    /**
     * Set only by ViewScope injection in onFinishInflate; reading any injected field earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var profileController: ProfileController

    lateinit var binding: DialogPhoneIsUsedBinding

    /**
     * Built from the injected baseActivity, so it exists only after injection.
     */
    private lateinit var tinyDB: TinyDB

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun getPhoneNumber(): String {
        // Drops every non-digit, e.g. "+38 (050) 123-45-67" becomes "380501234567"; requires
        // getPhone() to be non-null.
        val formattedNumber = profileController.getPhone()!!.filter { it.isDigit() }
        return formattedNumber
    }

    private fun initViews() {
        binding.run {
            phoneNumberTextView.text = HtmlCompat.fromHtml(
                resources.getString(R.string.phone_is_used), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Wired only after binding and injection, so both handlers can use the controllers and
            // tinyDB.
            pickUpThePhoneButton.setOnClickListener { stealPhone() }
            logInNumberButton.setOnClickListener { signIn() }
        }
    }

    private fun showConfirmSMSScreen(isFromLogin: Boolean) {
        // Saved under the key the SMS confirmation view reads; it must be written before the
        // activity starts.
        tinyDB.putString("CONFIRM_SMS_PASSWORD_PHONE", getPhoneNumber())
        authController.setLastSMSTime(System.currentTimeMillis())
        authController.setScreen(AuthController.Screen.SMS_CONFIRM)

        val intent = Intent(context, NewAuthActivity::class.java)
        // Exactly one extra is set: LOGIN after signIn, STEAL after stealPhone.
        if (isFromLogin) {
            intent.putExtra("FROM_PHONE_IS_USED_DIALOG_LOGIN", true)
        } else
            if (isFromLogin.not()) intent.putExtra(
                "FROM_PHONE_IS_USED_DIALOG_STEAL", true
            )

        BaseActivity.get(baseActivity).startActivity(intent)
    }

    private fun showError(th: Throwable) {
        // Hides progress before turning the throwable into text through RestUtils and AuthHelper.
        EventBus.post(NewAuthActivity.ProgressViewEvent(false))

        val error = AuthHelper.getError(RestUtils.getError(th), context)
        // Posted even when the mapped message is empty.
        EventBus.postToUi(InfoView.ErrorEvent(error))
    }

    private fun signIn() {
        EventBus.postToUi(InfoView.DismissUserInfoDialog())
        // Progress is shown here and hidden in onCompleted or showError.
        EventBus.post(NewAuthActivity.ProgressViewEvent(true))
        // Navigation happens only in onNext, so a stream that completes with no item just hides
        // progress.
        authController.requestSMSPassword(getPhoneNumber())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<EmptyResult> {
                override fun onCompleted() {
                    EventBus.post(NewAuthActivity.ProgressViewEvent(false))
                }

                override fun onError(e: Throwable) {
                    showError(e)
                }

                override fun onNext(t: EmptyResult) {
                    showConfirmSMSScreen(true)
                }
            })
    }

    private fun stealPhone() {
        EventBus.postToUi(InfoView.DismissUserInfoDialog())
        // Uses the defaults otp = null and steal = true; the entered code is sent later from the
        // SMS view with the same phone. No progress-on event is posted on this path.
        authController.requestStealPhone(StealPhone(phone = getPhoneNumber()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileUpdateResponse> {
                override fun onCompleted() {
                    EventBus.post(NewAuthActivity.ProgressViewEvent(false))
                }

                override fun onError(e: Throwable) {
                    showError(e)
                }

                override fun onNext(t: ProfileUpdateResponse) {
                    showConfirmSMSScreen(false)
                }
            })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Order matters: bind first, then inject, then create TinyDB from the injected activity,
        // then wire the views.
        binding = DialogPhoneIsUsedBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
        tinyDB = TinyDB(baseActivity)
        initViews()
    }
}
