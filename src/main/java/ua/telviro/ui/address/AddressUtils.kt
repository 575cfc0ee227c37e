/*
 * Runs phone confirmation by one-time code. requestOtpMaybe asks the server whether the phone
 * needs confirming and passes the answer to ISPhoneValidate. showConfirmCode opens a dialog in
 * which a four-character entry enables Submit, and submitting sends the code to validateOtp, whose
 * success reports that no confirmation is needed. Both requests run on the io scheduler, deliver
 * on the main thread, post a show-progress event before starting and a hide event on completion.
 * The dialog and its text watcher live in fields, so the watcher can reach the dialog's button and
 * the dialog callbacks can clear them.
 */
package ua.telviro.ui.address

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

import androidx.compose.runtime.internal.StabilityInferred

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.address.CheckPhoneValidation
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.MKEditText
import ua.telviro.ui.view.MKTextView

@StabilityInferred(parameters = 0)
class AddressUtils {

    private var mTextWatcher: TextWatcher? = null
    private var materialDialog: MaterialDialog? = null

    private val restApi: RestApi

    constructor(restApi: RestApi) {
        this.restApi = restApi
    }

    fun requestOtpMaybe(phone: String, isPhoneValidate: ISPhoneValidate) {
        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        // The null second argument sends no code with this request; only the phone is checked.
        restApi.requestOtpMaybe(CheckPhoneValidation(phone, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileUpdateResponse> {
                override fun onCompleted() {
                    EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                }

                override fun onError(e: Throwable) {
                    isPhoneValidate.showPhoneError(e)
                }

                override fun onNext(profileUpdateResponse: ProfileUpdateResponse) {
                    // The server's need_phone_confirmation flag goes straight to the callback.
                    isPhoneValidate.needPhoneConfirmation(profileUpdateResponse.need_phone_confirmation)
                }
            })
    }

    private fun validateOtp(phone: String, otp: String?, isPhoneValidate: ISPhoneValidate) {
        // A null or non-numeric code such as "12a4" returns here with no request and no callback;
        // a code such as "0412" is sent as the number 412.
        val otpInt = otp?.toIntOrNull() ?: return

        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        restApi.validateOtp(CheckPhoneValidation(phone, otpInt))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileUpdateResponse?> {
                override fun onCompleted() {
                    EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                }

                override fun onError(e: Throwable) {
                    isPhoneValidate.showPhoneError(e)
                }

                override fun onNext(profileUpdateResponse: ProfileUpdateResponse?) {
                    // Any successful reply counts as confirmed, so the possibly null response is
                    // never read.
                    isPhoneValidate.needPhoneConfirmation(false)
                }
            })
    }

    fun showConfirmCode(context: Context, phone: String, confirmText: String?, isPhoneValidate: ISPhoneValidate) {
        // The watcher is created before the dialog exists, but it reads materialDialog only when
        // text changes, and by then the field holds the shown dialog.
        mTextWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (materialDialog != null) {
                        val submit = materialDialog!!.getActionButton(DialogAction.POSITIVE)
                        // Submit is enabled only at exactly 4 characters: "123" and "12345" both
                        // leave it disabled.
                        submit?.isEnabled = s.length == 4
                    }
                }
            }

        // show() returns the dialog, so the field is set only once the dialog is on screen.
        materialDialog = MaterialDialog.Builder(context)
            .customView(R.layout.otp_dialog, false)
            .title(R.string.title_confirm_phone)
            .dismissListener { dialog -> onConfirmDismissed() }
            .inputType(InputType.TYPE_CLASS_NUMBER)
            .negativeText(R.string.cancel)
            .onNegative { dialog, which -> onConfirmCancelled(dialog, which) }
            .positiveText(R.string.submit)
            .onPositive { dialog, which ->
                val code = materialDialog?.findViewById(R.id.otp_code).takeIf { it is MKEditText }?.let { (it as MKEditText).text?.toString() }
                // The code is read before the watcher is removed; if no MKEditText is found, code
                // is null and validateOtp drops it.
                validateOtp(phone, code, isPhoneValidate)
                // Detaching the watcher and clearing the field stops text events from touching
                // this dialog's button afterwards.
                materialDialog?.findViewById(R.id.otp_code).takeIf { it is MKEditText }?.let { (it as MKEditText).removeTextChangedListener(mTextWatcher) }
                mTextWatcher = null
            }
            .show()

        // Starts disabled because the watcher fires only on edits, so an untouched empty field
        // would otherwise allow Submit.
        materialDialog?.getActionButton(DialogAction.POSITIVE)?.isEnabled = false

        // Each takeIf skips its step silently when the layout view is missing or has another type.
        materialDialog?.findViewById(R.id.otp_message).takeIf { it is MKTextView }?.let {( it as MKTextView).setText(confirmText) }
        materialDialog?.findViewById(R.id.otp_code).takeIf { it is MKEditText }?.let { (it as MKEditText).addTextChangedListener(mTextWatcher) }
    }

    private fun onConfirmCancelled(dialog: MaterialDialog, which: DialogAction) {
        // Dropping the reference keeps the watcher from reaching a dialog that is closing.
        materialDialog = null
    }

    private fun onConfirmDismissed() {
        materialDialog = null
    }

    /**
     * Both methods are called on the main thread because of observeOn in the requests above.
     */
    interface ISPhoneValidate {
        fun needPhoneConfirmation(need: Boolean)
        fun showPhoneError(throwable: Throwable)
    }
}
