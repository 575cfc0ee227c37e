/*
 * On a form result, navigates back first and then passes the form id, value and position to
 * selectItem; the phone argument is ignored.
 */
package com.bank

class FormSubmitHandler(val fragment: YourWorkInfoFragment) :  PersonalInfoFormFragment2.OnResultListener {
    override fun onResult(
        formId: String,
        value: String,
        position: String?,
        phone: String?
    ) {
        fragment.requireActivity().onBackPressed()
        YourWorkInfoFragment.selectItem(
            fragment,
            formId, value,
            position,
        )

    }
}
