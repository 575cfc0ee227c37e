/*
 * ProfileInfoView is a layout that shows the user's profile fields, copies every edit into the
 * injected ProfileController and reacts to event-bus messages about reloads, saves, errors and
 * dialogs. After inflation it binds its child views, injects its dependencies through ViewScope,
 * installs text watchers, clears any stored "need_phone_confirmation" flag and starts a reload.
 * The reload-completed event then fills the fields through refresh and may open the phone
 * confirmation code dialog. Subscriptions last only while the view is attached to a window. The
 * controller holds the pending changes, which decide whether the toolbar save action is visible,
 * and materialDialog tracks the one open confirmation dialog.
 */
package ua.telviro.ui.profile

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.StringUtils2
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.setUserAttributes
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.checkout.try_black.TryView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.MKPhoneEditText
import ua.telviro.ui.view.MKToast
import ua.telviro.ui.view.ProgressView
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.TinyDB

/**
 * Implements OnDismissListener so that dismissing the confirmation code dialog in any way clears
 * materialDialog through onDismiss.
 */
class ProfileInfoView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), DialogInterface.OnDismissListener {

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    private var materialDialog: MaterialDialog? = null

    private var datePickerDialog: DatePickerDialog? = null

    private lateinit var progress: ProgressView

    private lateinit var nameInput: EditText

    private lateinit var surnameInput: EditText

    private lateinit var middleNameInput: EditText

    private lateinit var nickNameInput: EditText

    private lateinit var phoneInput: EditText

    private lateinit var emailInput: EditText

    private lateinit var bdayText: TextView

    private lateinit var sexText: TextView

    private lateinit var sexLayout: View

    private lateinit var confirmEmailView: ConfirmEmailView

    private lateinit var bdayLayout: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views are bound before injection, which works because the listeners set here only reach
        // the injected fields later, when they fire.
        initViews()

        val activityScope = ViewScope.viewScope(context)
        activityScope.inject(this)

        // Watchers are added after injection because each one writes to profileController on every
        // text change.
        setupTextWatchers()

        val tinyDB = TinyDB(context)
        // Dropping the stored flag here means showIfNeedConfirmCode only reacts to a value stored
        // after this view was inflated.
        tinyDB.remove("need_phone_confirmation")

        // Called directly with a null event, the same path the StartReloadProfileEvent
        // subscription takes; progress stays visible until a completion or error event.
        reloadProfile(null)
        invalidatePanelSave()
    }

    private fun initViews() {
        progress = findViewById(R.id.progress_view)
        nameInput = findViewById(R.id.name)
        surnameInput = findViewById(R.id.surname)
        middleNameInput = findViewById(R.id.middle_name)
        nickNameInput = findViewById(R.id.nick_name)
        phoneInput = findViewById(R.id.phone)
        emailInput = findViewById(R.id.email)
        bdayText = findViewById(R.id.bday)
        sexText = findViewById(R.id.sex)
        sexLayout = findViewById(R.id.sex_layout)
        confirmEmailView = findViewById(R.id.confirm_email_view)
        bdayLayout = findViewById(R.id.bday_layout)
        sexLayout.setOnClickListener { view -> onGenderClicked() }
        bdayLayout.setOnClickListener { view -> onBirthdayButtonClicked() }
        setConfirmEmailStatusCallback()
    }

    private fun finishFragment() {
        if (!BaseActivity.isActivityDestroyed(baseActivity)) {
            baseActivity.onBackPressed()
        }
    }

    /**
     * Does nothing once the fragment has been collected; otherwise the save action is visible only
     * while the controller reports changes.
     */
    private fun invalidatePanelSave() {
        fragment.get()?.let {
            val toolbar = it.titleToolbar
            toolbar?.setVisibleSave(profileController.hasChanges())
            return
        }
    }

    /**
     * True only when the stored value is neither null nor empty.
     */
    private fun needPhoneConfirmation(): Boolean {
        val phoneConfirmation = TinyDB(context).getString("need_phone_confirmation")
        return !(phoneConfirmation == null || phoneConfirmation.isEmpty())
    }

    private fun refresh() {
        // A view that is not shown keeps its old field values until a later refresh.
        if (!isShown) {
            return
        }

        val email = profileController.getEmail()
        // Addresses generated for social logins are not shown to the user
        if (StringUtils2.contains(email, "social.storefront.example", false) || StringUtils2.contains(email, "social.shop.example", false)) {
            emailInput.setText(null)
        } else {
            emailInput.setText(email)
        }

        // Each setText fires the matching text watcher, which writes the value back into
        // profileController.
        nameInput.setText(profileController.getFirstName())
        surnameInput.setText(profileController.getLastName())
        middleNameInput.setText(profileController.getMiddleName())
        nickNameInput.setText(profileController.getNickName())

        bdayText.text = profileController.getBirthday()
        sexText.text = profileController.getGender(context)

        // A null phone becomes an empty string, so the checks below treat a missing phone and an
        // empty one the same; the check icon is only ever added here, never removed.
        val phone = profileController.getPhone() ?: ""

        if (phone.isNotEmpty()) {
            phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_confirm_ok, 0)
        }
        phoneInput.setText(phone)

        val bundle = fragment.get()?.arguments
        // A phone number, a true "show_add_card" argument and no pending phone confirmation
        // together close this screen and ask the UI for the add-card screen, skipping the focus
        // handling and email status below.
        if (phoneInput.text.toString().isNotEmpty() && bundle != null && bundle.getBoolean("show_add_card")) {
            if (!needPhoneConfirmation()) {
                KeyboardUtils.hideSoftKeyboard(context);
                finishFragment()
                EventBus.postToUi(TryView.Companion.ShowAddCardFragmentEvent())
                return
            }
        }

        bundle?.let {
            // Coming from checkout, the phone field gets focus and the keyboard, and the cursor is
            // placed after the last character so typing appends.
            if (bundle.getBoolean("from_checkout")) {
                KeyboardUtils.showSoftKeyboard(phoneInput, true)
                if(phoneInput is MKPhoneEditText) {
                    (phoneInput as MKPhoneEditText).changePrefixOnFocusChange(true)
                }
                phoneInput.setSelection(phoneInput.text.length)
            }
        }


        // The email confirmation status is reported through the callback installed in
        // setConfirmEmailStatusCallback.
        confirmEmailView.setConfirmStatus()
    }

    private fun setConfirmEmailStatusCallback() {
        confirmEmailView.setConfirmStatusCallback(object : ConfirmEmailView.Companion.EmailConfirmationCallback {
            override fun onEmailConfirmed(isConfirmed: Boolean) {
                // The confirm banner shows only while unconfirmed; the email icon follows
                // isEmailConfirmed and is set only when a real email exists.
                confirmEmailView.visibility = if (isConfirmed) View.GONE else View.VISIBLE
                if (profileController.getRealEmail() != null) {
                    val drawableRight = if (profileController.isEmailConfirmed())
                        R.drawable.ic_confirm_ok
                    else
                        R.drawable.ic_confirm_error
                    emailInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)
                }
            }

            override fun showProgress(show: Boolean) {
                UiUtils.setVisible(show, progress)
            }
        })
    }


    private fun setupTextWatchers() {
        nameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                profileController.setFirstName(editable.toString())
            }
        })

        surnameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                profileController.setLastName(editable.toString())
            }
        })

        middleNameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                profileController.setMiddleName(editable.toString())
            }
        })

        nickNameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                profileController.setNickName(editable.toString())
            }
        })

        phoneInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                profileController.setPhone(editable.toString())
            }
        })

        emailInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                profileController.setEmail(editable.toString())
            }
        })
    }

    fun onGenderClicked() {
        val popupMenu = PopupMenu(context, sexText)
        // Menu ids 1 and 2 are the only values the click listener tells apart: id 1 maps to Male
        // and any other id to Female.
        popupMenu.menu.add(Menu.FIRST, 1, 1, context.getString(R.string.sex_male))
        popupMenu.menu.add(Menu.FIRST, 2, 2, context.getString(R.string.sex_female))
        popupMenu.setOnMenuItemClickListener { item ->
            if (item.itemId == 1) {
                profileController.setGender(ProfileInfo.Gender.Male)
            } else {
                profileController.setGender(ProfileInfo.Gender.Female)
            }
            refresh()
            // Returning false reports the click as not consumed.
            false
        }
        popupMenu.show()
    }

    /**
     * Shows a numeric-input dialog; cancelling with the button or with back removes the stored
     * flag when phoneConfirmation is non-null and clears materialDialog, while submitting hands
     * the code to onConfirmCodeEntered.
     */
    private fun showConfirmCode(confirmText: String, phoneConfirmation: String?) {

        materialDialog = MaterialDialog.Builder(context)
                .title(R.string.title_registration_confirm)
                .content(confirmText)
                .dismissListener(this)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .negativeText(R.string.cancel)
                .onNegative { dialog, which ->
                    val tinyDB = TinyDB(context)
                    phoneConfirmation?.let {
                        tinyDB.remove("need_phone_confirmation")
                    }

                    dialog.dismiss()
                    materialDialog = null
                }
                .positiveText(R.string.submit)
                .input(R.string.enter_confirmation_code_, 0, false) { dialog, input ->
                    onConfirmCodeEntered(this, phoneConfirmation, dialog, input)
                }
                .cancelListener { dialog ->
                    val tinyDB = TinyDB(context)
                    phoneConfirmation?.let {
                        tinyDB.remove("need_phone_confirmation")
                    }
                    materialDialog = null
                }
                .show()
    }

    /**
     * Returns true when a dialog is already open, in which case no second one is created, or when
     * one has just been opened; returns false when no confirmation request is stored.
     */
    private fun showIfNeedConfirmCode(): Boolean {
        if (materialDialog != null) {
            return true
        }

        val tinyDB = TinyDB(context)
        val phoneConfirm = tinyDB.getString("need_phone_confirmation")

        return if (phoneConfirm == null || phoneConfirm.isEmpty()) {
            false
        } else {
            // The stored value is formatted into the confirmation message shown to the user.
            val need_confirm = resources.getString(R.string.confirm_phone_message, phoneConfirm)
            showConfirmCode(need_confirm, phoneConfirm)
            true
        }
    }

    fun onBirthdayButtonClicked() {
        // The picker starts at the saved birthday, or at today's date when none is set.
        val calendar = profileController.getBirthdayCalendar() ?: Calendar.getInstance()

        datePickerDialog = android.app.DatePickerDialog(context, R.style.MKDatePickerDialog,
                android.app.DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val y = Calendar.getInstance()
                    // Month uses the same zero-based numbering as DatePicker, and hour and minute
                    // are zeroed, but seconds and milliseconds keep the current time's values.
                    y.set(year, month, dayOfMonth, 0, 0);
                    val birthday = y.time
                    profileController.setBirthday(birthday)
                    bdayText.text = profileController.getBirthday()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
        // Month 0 is January, so the earliest date is 1 January 1910; below, month 11 makes the
        // latest date 31 December 2015.
        datePickerDialog!!.datePicker.minDate = Calendar.getInstance().run {
            set(1910, 0, 1)
            timeInMillis
        }

        datePickerDialog!!.datePicker.maxDate = Calendar.getInstance().run {
            set(2015, 11, 31)
            timeInMillis
        }

        // The positive button reads the date straight from the picker, builds a midnight Calendar
        // the same way the listener does, and shows the controller's formatted result.
        datePickerDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, datePickerDialog!!.context.getString(R.string.button_ok), DialogInterface.OnClickListener { dialog, which ->
            val picker = datePickerDialog!!.datePicker
            val y = Calendar.getInstance()
            y.set(picker.year, picker.month, picker.dayOfMonth, 0, 0)
            val birthday = y.time

            profileController.setBirthday(birthday)
            bdayText.text = profileController.getBirthday()
        })

        datePickerDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, datePickerDialog!!.context.getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })

        datePickerDialog!!.show()
    }

    /**
     * Ignored while the fragment is hidden or collected; the progress shown here is hidden again
     * by the reload, error or dialog events.
     */
    @Subscribe
    fun onSaveButtonClicked(onSave: TitleToolbar.OnSave) {
        fragment.get()?.let {
            if (it.isHidden) {
                return
            }

            UiUtils.show(progress)
            profileController.save(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistering on detach, so events reach this view only
        // while it is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun reloadProfile(startReloadProfile: InfoView.StartReloadProfileEvent?) {
        UiUtils.show(progress)
        profileController.reloadProfile()
    }

    @Subscribe
    fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        UiUtils.hide(progress)
        // Pending changes are cleared before refresh refills the fields, and a stored confirmation
        // request, if any, then opens the code dialog.
        profileController.clearChanges()
        refresh()
        showIfNeedConfirmCode()
    }

    @Subscribe
    fun onChangeProfile(changeProfile: ProfileController.OnChangeProfile) {
        // The success toast is suppressed while a phone confirmation is pending, but user
        // attributes are still updated.
        if (!needPhoneConfirmation()) {
            MKToast.show(context, R.string.user_update_success)
        }

        setUserAttributes(profileController.userProfileInfo)
    }

    @Subscribe
    fun onInvalidatePanelSave(invalidatePanelSave: InfoView.InvalidatePanelSave) {
        invalidatePanelSave()
    }

    @Subscribe
    fun onError(errorEvent: InfoView.ErrorEvent) {
        // A null message is treated as a connection failure, so the generic handler is shown and
        // the screen is left.
        if (errorEvent.get() == null) {
            ConnectionErrorHandler.show(context, null)
            UiUtils.hide(progress)
            baseActivity.onBackPressed()
            return
        }

        if (BaseActivity.isActivityDestroyed(context)) {
            return
        }

        MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(errorEvent.get())
                .positiveText(R.string.button_ok)
                .show()

        UiUtils.hide(progress)
    }

    @Subscribe
    fun onDismisGenderDialog(dismisGenderDialog: InfoView.DismissUserInfoDialog) {
        // Fields are refreshed first, then any open confirmation dialog is closed and forgotten.
        refresh()
        if (materialDialog != null) {
            materialDialog!!.dismiss()
            materialDialog = null
        }
    }

    @Subscribe
    fun onInfoDialog(event: InfoView.DialogEvent) {
        if (BaseActivity.isActivityDestroyed(context)) {
            return
        }

        MaterialDialog.Builder(context)
                .title(event.getTitle())
                .content(event.get())
                .positiveText(R.string.button_ok)
                .show()

        UiUtils.hide(progress)
    }

    /**
     * Runs for every way the confirmation dialog closes, so a later showIfNeedConfirmCode can open
     * a new one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        materialDialog = null
    }

    companion object {

        /**
         * Removes the stored flag when one was passed, forwards the phone and code to the
         * controller for confirmation, and marks no dialog as open.
         */
        private fun onConfirmCodeEntered(view: ProfileInfoView, phoneConfirmation: String?, dialog: MaterialDialog, input: CharSequence) {
            val tinyDB = TinyDB(view.context)
            phoneConfirmation?.let {
                tinyDB.remove("need_phone_confirmation")
            }
            view.profileController.confirmUpdateProfile(phoneConfirmation, input.toString())
            view.materialDialog = null
        }
    }
}
