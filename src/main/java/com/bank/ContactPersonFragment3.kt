/*
 * Validates a contact-person form and, once every check passes, saves the contact received in the
 * arguments together with the newly entered one, along with device and location info. It reuses
 * the parent form's binding, field patterns and view model. onViewCreated restores the first
 * contact from the arguments that newInstance packed. navigator must be assigned from outside
 * before submitting or going back has any effect beyond validation and hiding the keyboard.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.auth.ContactPersonDomain
import com.bank.domain.model.auth.LocationInfoDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContactPersonFragment3 : ContactPersonFragment2() {

    private val authViewModel: AuthViewModel by sharedViewModel()
    /**
     * While this is null, validateAndSubmit still validates but saves nothing, and the back button
     * does not navigate.
     */
    var navigator: ContactNavigator? = null

    override fun getScreenTitle(): String = getString(R.string.contact_person_screen_type2)

    override fun validateAndSubmit() {
        with(binding) {
            // Checks run in order; the first failing field gets an error and focus, and the method
            // returns, so only one error shows per submit.
            if (tlTypeContact.editText?.text?.toString()?.isEmpty() == true) {
                tlTypeContact.error = getInvalidMessage(tlTypeContact)
                tlTypeContact.editText?.requestFocus()
                return
            }
            // getPattern must return a pattern here; a null result reaches the !! and throws.
            if (!getPattern(tlSurname)
                    ?.matcher(tlSurname.editText?.text.toString())
                    ?.matches()!!
            ) {
                tlSurname.error = getInvalidMessage(tlSurname)
                tlSurname.editText?.requestFocus()
                return
            }
            if (!getPattern(tlName)
                    ?.matcher(tlName.editText?.text.toString())
                    ?.matches()!!
            ) {
                tlName.error = getInvalidMessage(tlName)
                tlName.editText?.requestFocus()
                return
            }
            if (!getPattern(tlMiddleName)
                    ?.matcher(tlMiddleName.editText?.text.toString())
                    ?.matches()!!
            ) {
                // A middle name that fails its pattern is an error only when the field's tag, a
                // PersonalInfoDomain, marks it required; otherwise the check is passed over.
                if ((tlMiddleName.tag as PersonalInfoDomain).required) {
                    tlMiddleName.error = getInvalidMessage(tlMiddleName)
                    tlMiddleName.editText?.requestFocus()
                    return
                }
            }
            // Formatting is stripped before matching, so "+38 (050) 123" is tested as "38050123".
            if (!getPattern(tlPhone)
                    ?.matcher(
                        tlPhone.editText?.text.toString().replace("[^\\d]".toRegex(), "")
                    )
                    ?.matches()!!
            ) {
                tlPhone.error = getInvalidMessage(tlPhone)
                tlPhone.editText?.requestFocus()
                return
            }
            // Elvis binds tighter than ==, so the entered digits, or userPhone's digits when the
            // text is null, are compared with userPhone's digits; a match means the user entered
            // their own number.
            if (tlPhone.editText?.text?.toString()
                    ?.replace("[^\\d]".toRegex(), "")
                    ?: this@ContactPersonFragment3.viewModel.authRepository.userPhone.replace("[^\\d]".toRegex(), "")
                        == this@ContactPersonFragment3.viewModel.authRepository.userPhone.replace("[^\\d]".toRegex(), "")
            ) {
                tlPhone.error = getString(R.string.contact_person_screen_another_phone)
                tlPhone.editText?.requestFocus()
                return
            }
            // Same comparison against contactPersonId, the first contact's phone set in
            // onViewCreated, so the two contacts cannot share a number; this case also shows a
            // message.
            if (tlPhone.editText?.text?.toString()
                    ?.replace("[^\\d]".toRegex(), "")
                    ?: this@ContactPersonFragment3.viewModel.contactPersonId?.replace("[^\\d]".toRegex(), "")
                    == this@ContactPersonFragment3.viewModel.contactPersonId?.replace("[^\\d]".toRegex(), "")
            ) {
                tlPhone.error = getString(R.string.contact_person_screen_another_phone)
                tlPhone.editText?.requestFocus()
                FragmentNavigator.showMessage(0, requireActivity(), getString(R.string.contact_person_screen_another_phone_compare))
                return
            }
            // list holds the first contact and a new ContactPersonDomain built from the view
            // model's fields, with a phone that keeps only digits and plus signs, e.g. "+38 050"
            // becomes "+38050". list is null when contactPerson is null, and the !! below then
            // throws.
            navigator?.apply {
                val list = with(this@ContactPersonFragment3.viewModel) {
                    contactPerson?.let {
                        arrayListOf(
                            it,
                            ContactPersonDomain(
                                lastName, firstName, middleName, relationDegree,
                                phone.replace("[^\\d+]".toRegex(), "")
                            )
                        )
                    }
                }
                // Before saving, the device info gets the location from the navigator's fragment
                // view model, or an empty LocationInfoDomain when that is null.
                val deviceInfo = DeviceInfoCollector.collectDeviceInfo(requireActivity())
                // контактные данные
                fragment.viewModel.saveContact(
                    list!!,
                    deviceInfo.apply { updateLocation(fragment.viewModel.locationInfo ?: LocationInfoDomain()) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tbBack.navigationIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back_green, null)

        binding.tbBack.setOnClickListener {
            ViewUtils.hideKeyboard(it)
            navigator?.goBack()
            // Focus is cleared 400 ms after the click, once the keyboard hide and back navigation
            // have run.
            it.postDelayed({ ViewUtils.clearFocus(it) }, 400)
        }

        // Restores the contact passed by newInstance; its phone becomes contactPersonId for the
        // duplicate check in validateAndSubmit.
        arguments?.getParcelable<ContactPersonDomain>("contact_data")?.let { cp ->
            viewModel.apply {
                contactPerson = cp
                contactPersonId = cp.phone
            }
        }
    }

    companion object {
        fun newInstance(form: List<PersonalInfoDomain>?, contactPersonDomain: ContactPersonDomain) =
            ContactPersonFragment3().apply {
                arguments = Bundle().apply {
                    // The form list is stored under the parent's key only when non-null; the
                    // contact is always stored under "contact_data".
                    form?.let { putParcelableArrayList(ContactPersonFragment2.CONTACT_PERSON_ARGS_KEY, ArrayList(it)) }
                    putParcelable("contact_data", contactPersonDomain)
                }
            }
    }

}
