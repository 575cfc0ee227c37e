/*
 * A form block for a recipient's first, last and optional middle name, a phone number and, for
 * some accounts, an email address. onFinishInflate injects the profile controller and fragment
 * reference through the view scope, then wires error display, input types and editor actions. init
 * relies on that injection: it prefills the fields from the profile and the address and picks
 * Ukrainian or other rules by the address country. readyToSave checks the fields in order, focuses
 * the first bad one and, when the email field is in use, saves the email through the controller.
 */
package ua.telviro.ui.address

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.databinding.AddressEditPersonIncludeBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.profile.address.AddressEditFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.EditTextUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.MKCustomizer

class PersonView : LinearLayout, View.OnTouchListener {

    /**
     * Inflated in every constructor with attach set to true, so the layout's children become
     * children of this LinearLayout.
     */
    private lateinit var binding: AddressEditPersonIncludeBinding

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Set only by init, and only when the country is Ukraine; otherwise it keeps its earlier
     * value, false at first. It drives both the middle name's visibility and the middle-name check
     * in readyToSave.
     */
    private var mIsRequiredMiddleName: Boolean = false

    /**
     * Stored by init and read again in readyToSave to choose the phone validator.
     */
    private var country: String? = null

    constructor(context: Context) : super(context) {
        binding = AddressEditPersonIncludeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = AddressEditPersonIncludeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = AddressEditPersonIncludeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Fills the field only when the number passes the validator for the country group: the UA
     * check for Ukraine, the PL check for every other country. A number that fails leaves the
     * field as it was.
     */
    private fun setPhone(country: String?, phone: String) {
        if (CountryUtils.isUkraine(country) && AuthValidator.isValidUaPhone(phone)) {
            binding.editPhone.setText(phone)
        } else if (!CountryUtils.isUkraine(country) && AuthValidator.isValidPlPhone(phone)) {
            binding.editPhone.setText(phone)
        }
    }

    val firstName: String
        get() {
            // The predicate strips every character up to and including space from both ends, not
            // only blanks.
            return binding.firstName.text.toString().trim { it <= ' ' }
        }

    val lastName: String
        get() {
            return binding.lastName.text.toString().trim { it <= ' ' }
        }

    val middleName: String
        get() {
            return binding.middleName.text.toString().trim { it <= ' ' }
        }

    // Digits only; anything of three characters or fewer counts as no phone
    val phone: String
        get() {
            // Only '-', '+' and spaces are removed, so "+1 23-45" becomes "12345".
            val digits = binding.editPhone.text.toString()
                    .replace("-", "")
                    .replace("+", "")
                    .replace(" ", "")
            return if (digits.length != 0 && digits.length > 3) digits else ""
        }

    /**
     * Steps run in this order: profile values first, then input filters, then address values that
     * override them, and last a device phone as a fallback. Because of that order, an address name
     * different from the profile's clears the profile's middle name and phone.
     */
    fun init(address: Address, isRequiredMiddleName: Boolean) {
        binding.also {
            val country = address.country
            this.country = country
            if (country != null) {
                it.editPhone.setCountry(country)
            }
            val inputFilterCyrillicError: Int
            val inputFilterCyrillicSimbols: String
            val isUa = CountryUtils.isUkraine(country)
            // The middle-name requirement is taken from the caller only for Ukraine.
            if (isUa) {
                mIsRequiredMiddleName = isRequiredMiddleName
            }
            UiUtils.setVisible(mIsRequiredMiddleName, it.middleNameInputLayout)
            if (isUa) {
                it.firstName.setText(profileController.getFirstName())
                if (mIsRequiredMiddleName) {
                    it.middleName.setText(profileController.getMiddleName())
                }
                it.lastName.setText(profileController.getLastName())

                inputFilterCyrillicError = R.string.error_field_cyrillic_required
                // Ukrainian addresses get this pattern with the cyrillic error text; all other
                // countries get the negated class below with the latin error text.
                inputFilterCyrillicSimbols = "[а-яА-ЯіІїЇєЄґҐёЁ'''`\\-]+"
            } else {
                inputFilterCyrillicError = R.string.error_field_latin_required
                inputFilterCyrillicSimbols = "[^0-9а-яА-ЯіІїЇєЄґҐёЁ]+"
            }
            // orEmpty turns a missing profile phone into an empty string before it reaches the
            // validator check.
            setPhone(country, profileController.getPhone().orEmpty())

            // Filters are added to all three name fields, including a middle name that may be
            // hidden.
            EditTextUtils.addInputFilter(it.firstNameInputLayout.editText, EditTextUtils.RegexInputFilter(it.firstNameInputLayout, inputFilterCyrillicError, inputFilterCyrillicSimbols))
            EditTextUtils.addInputFilter(it.lastNameInputLayout.editText, EditTextUtils.RegexInputFilter(it.lastNameInputLayout, inputFilterCyrillicError, inputFilterCyrillicSimbols))
            EditTextUtils.addInputFilter(it.middleNameInputLayout.editText, EditTextUtils.RegexInputFilter(it.middleNameInputLayout, inputFilterCyrillicError, inputFilterCyrillicSimbols))

            // Example: profile first name "A" and address first_name "B" sets "B" and clears the
            // middle name and phone, which later steps may refill.
            if (!TextUtils.isEmpty(address.first_name) && !TextUtils.equals(it.firstName.text.toString(), address.first_name)) {
                it.firstName.setText(address.first_name)
                it.middleName.setText(null)
                it.editPhone.setText(null)
            }
            if (!TextUtils.isEmpty(address.last_name) &&
                    !TextUtils.equals(it.lastName.text.toString(), address.last_name)) {
                it.lastName.setText(address.last_name)
                it.middleName.setText(null)
                it.editPhone.setText(null)
            }
            // The address middle name is used only when the middle name is required.
            if (!TextUtils.isEmpty(address.middle_name) && mIsRequiredMiddleName) {
                it.middleName.setText(address.middle_name)
            }
            if (!TextUtils.isEmpty(address.phone)) {
                // Any address phone replaces what is in the field, in the format the address gives
                // for its country.
                it.editPhone.setText(address.getPhoneNumberInCountryFormat())
            }

            // Device phone is tried only if the field is still empty and the country is known; it
            // still has to pass setPhone's check.
            if (TextUtils.isEmpty(it.editPhone.text.toString()) && country != null) {
                setPhone(country, DeviceUtils.getPhone(context))
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection comes first because the email check below reads profileController.
        val fragmentScopeBuilder = ViewScope.viewFragmentScope(context)
        fragmentScopeBuilder.inject(this)

        binding.also {
            BaseAddressEditFragment.initEditTextError(it.firstName, it.firstNameInputLayout)
            BaseAddressEditFragment.initEditTextError(it.lastName, it.lastNameInputLayout)
            BaseAddressEditFragment.initEditTextError(it.middleName, it.middleNameInputLayout)
            BaseAddressEditFragment.initEditTextError(it.editPhone, it.phoneInputLayout)
            if (it.firstNameInputLayout.editText != null) {
                it.firstNameInputLayout.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            if (it.lastNameInputLayout.editText != null) {
                it.lastNameInputLayout.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            if (it.middleNameInputLayout.editText != null) {
                it.middleNameInputLayout.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            if (it.firstNameInputLayout.editText != null) {
                it.firstNameInputLayout.editText!!.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(it.firstNameInputLayout))
            }
            if (it.lastNameInputLayout.editText != null) {
                it.lastNameInputLayout.editText!!.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(it.lastNameInputLayout))
            }
            if (it.middleNameInputLayout.editText != null) {
                it.middleNameInputLayout.editText!!.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(it.middleNameInputLayout))
            }
            // The email field is shown only when the profile has no real email, profile info is
            // loaded and no unconfirmed email is pending. readyToSave repeats this condition, so
            // the two must stay in step. When it holds, the phone's IME action becomes Next and
            // the done action moves to the email field.
            if (profileController.getRealEmail() == null &&
                    profileController.userProfileInfo != null &&
                    profileController.userProfileInfo!!.last_unconfirmed_email == null) {
                it.editPhone.imeOptions = EditorInfo.IME_ACTION_NEXT
                it.emailInputLayout.visibility = VISIBLE
                BaseAddressEditFragment.initEditTextError(it.email, it.emailInputLayout)
                if (it.emailInputLayout.editText != null) {
                    it.emailInputLayout.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                if (it.emailInputLayout.editText != null) {
                    it.emailInputLayout.editText!!.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(it.emailInputLayout))
                }
                it.email.setOnEditorActionListener(EditTextUtils.OnEditActionDoneListener())
            } else {
                it.editPhone.setOnEditorActionListener(EditTextUtils.OnEditActionDoneListener())
            }
            setOnTouchListener(this)
        }
    }

    /**
     * Returning false leaves every touch unconsumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * Checks in order: first name, last name, middle name (only if required), phone, email. The
     * first failure clears a blank name field or sets an error, opens the keyboard on that field
     * and returns false. Example: a first name of "  " trims to "", so the field is emptied and
     * false is returned.
     */
    fun readyToSave(): Boolean {
        return binding.let {
            if (firstName.isEmpty()) {
                it.firstName.setText(null)
                KeyboardUtils.showSoftKeyboard(it.firstName, true)
                return false
            }
            if (lastName.isEmpty()) {
                it.lastName.setText(null)
                KeyboardUtils.showSoftKeyboard(it.lastName, true)
                return false
            }
            if (mIsRequiredMiddleName && middleName.isEmpty()) {
                it.middleName.setText(null)
                KeyboardUtils.showSoftKeyboard(it.middleName, true)
                return false
            }
            // Uses the stripped phone, so a short input such as "12" is checked as "".
            if (CountryUtils.isUkraine(country) && !AuthValidator.isValidUaPhone(phone)) {
                MKCustomizer.setError(it.phoneInputLayout, resources.getString(R.string.message_phone_incorrect_server_ua))
                KeyboardUtils.showSoftKeyboard(it.editPhone, true)
                return false
            } else if (!CountryUtils.isUkraine(country) && !AuthValidator.isValidPlPhone(phone)) {
                MKCustomizer.setError(it.phoneInputLayout, resources.getString(R.string.message_phone_incorrect_server_pl))
                KeyboardUtils.showSoftKeyboard(it.editPhone, true)
                return false
            }
            // When the email field is shown, an empty entry and then a malformed entry each fail
            // with their own message; only a valid entry is saved.
            if (profileController.getRealEmail() == null &&
                    profileController.userProfileInfo != null &&
                    profileController.userProfileInfo!!.last_unconfirmed_email == null) {
                if (it.email.text == null || it.email.text!!.isEmpty()) {
                    MKCustomizer.setError(it.emailInputLayout, resources.getString(R.string.message_username_cannot_be_empty))
                    KeyboardUtils.showSoftKeyboard(it.email, true)
                    return false
                }
                if (!AuthValidator.isValidEmail(it.email.text.toString())) {
                    MKCustomizer.setError(it.emailInputLayout, resources.getString(R.string.message_username_incorrect))
                    KeyboardUtils.showSoftKeyboard(it.email, true)
                    return false
                }
                // True only while the fragment is still alive and is an AddressEditFragment.
                val isProfile = baseFragment.get() != null && baseFragment.get() is AddressEditFragment
                profileController.saveProfileEmail(it.email.text.toString(), context, isProfile)
            }
            // Reached only after every check passes and, if the email field applied, after the
            // save call.
            true
        }
    }

    fun requestFocusAndShowKeyboard() {
        binding.also {
            // post runs the call later on the view's message queue rather than immediately.
            it.firstName.post { KeyboardUtils.showSoftKeyboard(it.firstName, true) }
        }
    }
}
