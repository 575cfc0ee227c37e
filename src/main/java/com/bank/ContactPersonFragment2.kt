/*
 * Shows a contact-person form whose fields are set up from a list of PersonalInfoDomain entries
 * passed in the fragment arguments. onViewCreated reads that list, stores each field's matching
 * entry in the field's tag and attaches text watchers. validateAndSubmit later reads the regex and
 * error message back from those tags, so it depends on onViewCreated having run first. A valid
 * form is written as a success Result into the callback fragment's view model.
 */
package com.bank

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.Observer
import com.bank.domain.model.Result
import com.bank.domain.model.auth.ContactPersonDomain
import com.bank.domain.model.auth.ContactPersonScreen2
import com.bank.domain.model.auth.PersonalDataDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

open class ContactPersonFragment2 : BaseFragment2(R.layout.fragment_contact_person) {
    val binding by viewBinding(FragmentContactPersonBinding::bind)

    val viewModel by viewModel<ContactPersonViewModel>()

    /**
     * An empty array, so assigning it to the name fields clears any input filters the layout
     * declared.
     */
    val filters = arrayOf<InputFilter>()

    var callback: ContactPersonCallback? = null

    /**
     * Open so subclasses can show a different title in tvContact.
     */
    open fun getScreenTitle(): String = getString(R.string.contact_person_screen_type1)

    /**
     * Checks the fields in a fixed order: type, surname, name, middle name, then phone. It stops
     * at the first failure, after setting that field's error and focusing it. The submitted values
     * come from the view model, not from the text fields.
     */
    open fun validateAndSubmit() {
        binding.run {
            if (binding.tlTypeContact.editText?.text?.toString()?.isEmpty() == true) {
                tlTypeContact.error = getInvalidMessage(tlTypeContact)
                tlTypeContact.editText?.requestFocus()
                return
            }
            // matches() requires the whole text to fit the pattern, not just part of it.
            if (!getPattern(tlSurname).matcher(
                    tlSurname.editText?.text.toString()
                ).matches()
            ) {
                tlSurname.error = getInvalidMessage(tlSurname)
                tlSurname.editText?.requestFocus()
                return
            }
            if (!getPattern(tlName).matcher(
                    tlName.editText?.text.toString()
                ).matches()
            ) {
                tlName.error = getInvalidMessage(tlName)
                tlName.editText?.requestFocus()
                return
            }

            // Only a required middle name shows an error when it does not match
            if (!getPattern(tlMiddleName).matcher(tlMiddleName.editText?.text.toString())
                    .matches() && (tlMiddleName.tag as PersonalInfoDomain).required
            ) {
                tlMiddleName.error = getInvalidMessage(tlMiddleName)
                tlMiddleName.editText?.requestFocus()
                return
            }
            // Cleared here because a non-matching optional middle name passes without any error
            // being set.
            tlMiddleName.error = null

            // Every non-digit is stripped before matching, so "+7 (999) 123-45-67" is tested as
            // "79991234567".
            val phoneNumber = tlPhone.editText?.text.toString()
                .replace(Regex("[^\\d]"), "")
            if (!getPattern(tlPhone).matcher(phoneNumber).matches()) {
                tlPhone.error = getInvalidMessage(tlPhone)
                tlPhone.editText?.requestFocus()
                return
            }
            val enteredPhoneNumber = tlPhone.editText?.text?.toString()
                ?.replace(Regex("[^\\d]"), "")
                ?: this@ContactPersonFragment2.viewModel.authRepository.userPhone.replace(Regex("[^\\d]"), "")
            // The contact person's phone must differ from the user's own phone
            if (enteredPhoneNumber == this@ContactPersonFragment2.viewModel.authRepository.userPhone
                    .replace(Regex("[^\\d]"), "")
            ) {
                tlPhone.error = getInvalidMessage(tlPhone)
                tlPhone.editText?.requestFocus()
                return
            }
            // With no callback set, a valid form is validated but nothing is submitted.
            callback?.let { currentCallback ->
                val contactPersonDomain = ContactPersonDomain(
                    this@ContactPersonFragment2.viewModel.lastName,
                    this@ContactPersonFragment2.viewModel.firstName,
                    this@ContactPersonFragment2.viewModel.middleName,
                    this@ContactPersonFragment2.viewModel.relationDegree,
                    this@ContactPersonFragment2.viewModel.phone.replace(Regex("[^\\d+]"), "")
                )
                val contactPersonTypes = arguments?.getParcelableArrayList<PersonalInfoDomain>(
                    CONTACT_PERSON_ARGS_KEY
                )
                // Delivers the form's result through the callback fragment's view model rather
                // than through this fragment.
                currentCallback.fragment.viewModel.authScreenResult.value = Result.success(
                    ContactPersonScreen2(contactPersonTypes, contactPersonDomain)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tbBack.navigationIcon = null
            val contactTypes = arguments?.getParcelableArrayList<PersonalInfoDomain>(
                CONTACT_PERSON_ARGS_KEY
            )
            // The first entry configures the type dropdown, and a missing argument list gives null
            // here.
            val typeDomain = contactTypes?.get(0)
            initializeTypeField(typeDomain)
            initializeLastNameField(contactTypes)
            initializeFirstNameField(contactTypes)
            initializeMiddleNameField(contactTypes)
            initializePhoneField(contactTypes)

            tvContact.text = getScreenTitle()
            btnNext.setOnClickListener {
                ViewUtils.hideKeyboard(it)
                validateAndSubmit()
                // The keyboard is shown again 400 ms later, whether or not validation passed.
                it.postDelayed({ ViewUtils.showKeyboard(it) }, 400)
            }
        }
        // Observation is bound to the view lifecycle, and each emission is passed on together with
        // this fragment.
        viewModel.contactLiveData.observe(viewLifecycleOwner, Observer { DispatchingFunction2(this, 7).invoke(it) })
    }

    /**
     * Empty and final, so this fragment and its subclasses never apply a toolbar top margin.
     */
    final override fun setToolbarTopMargin(selectionOrdinal: Int) {
    }

    private fun FragmentContactPersonBinding.initializeLastNameField(contactTypes: ArrayList<PersonalInfoDomain>?) {
        // The tag holds the form entry with this id, and getPattern and getInvalidMessage cast it
        // back later. A null tag would make that cast throw.
        tlSurname.tag = contactTypes?.firstOrNull { it.id == "last_name" }
        tlSurname.editText?.addTextChangedListener(
            SurnameTextWatcher(1, this, this@ContactPersonFragment2)
        )
        tlSurname.editText?.filters = filters
    }

    private fun FragmentContactPersonBinding.initializeFirstNameField(contactTypes: ArrayList<PersonalInfoDomain>?) {
        tlName.tag = contactTypes?.firstOrNull { it.id == "first_name" }
        tlName.editText?.addTextChangedListener(
            FieldTextWatcher2(
                1,
                this,
                this@ContactPersonFragment2
            )
        )
        tlName.editText?.filters = filters
    }

    private fun FragmentContactPersonBinding.initializeMiddleNameField(contactTypes: ArrayList<PersonalInfoDomain>?) {
        tlMiddleName.tag = contactTypes?.firstOrNull { it.id == "patronymic_name" }
        tlMiddleName.editText?.addTextChangedListener(
            FieldTextWatcher3(
                0,
                this,
                this@ContactPersonFragment2
            )
        )
        tlMiddleName.editText?.filters = filters
    }

    private fun FragmentContactPersonBinding.initializePhoneField(contactTypes: ArrayList<PersonalInfoDomain>?) {
        val phoneValidation = contactTypes?.firstOrNull { it.id == "phone" }
        tlPhone.tag = phoneValidation
        val phoneTextWatcher =
            FieldTextWatcher2(1, this@ContactPersonFragment2, this)
        tlPhone.editText?.addTextChangedListener(phoneTextWatcher)
    }

    private fun FragmentContactPersonBinding.initializeTypeField(typeDomain: PersonalInfoDomain?) {
        // The cast is nullable, so a layout without an editText skips the adapter and listener
        // setup.
        val typeEditText = tlTypeContact.editText as AutoCompleteTextView?
        tlTypeContact.tag = typeDomain
        typeEditText?.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.item_marital_status,
                typeDomain?.values ?: emptyList<PersonalDataDomain>()
            )
        )
        typeEditText?.onItemClickListener = ContactTypeItemClickListener(this@ContactPersonFragment2)
    }

    companion object {
        const val CONTACT_PERSON_ARGS_KEY = "contact_person_list"

        /**
         * A null form leaves the Bundle empty, so every field tag ends up null.
         */
        fun newInstance(form: List<PersonalInfoDomain>?) = ContactPersonFragment2().apply {
            arguments = Bundle().apply {
                form?.let { putParcelableArrayList(CONTACT_PERSON_ARGS_KEY, ArrayList(it)) }
            }
        }

        @JvmStatic
        fun getInvalidMessage(view: View): String? = (view.tag as PersonalInfoDomain).field_invalid_message

        @JvmStatic
        fun getPattern(view: View): Pattern = Pattern.compile((view.tag as PersonalInfoDomain).re ?: "")
    }
}
