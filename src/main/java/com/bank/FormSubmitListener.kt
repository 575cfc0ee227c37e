/*
 * When a form value is chosen, goes back one screen and then passes the form id, value and data to
 * the questionnaire. The values map is not used.
 */
package com.bank

class FormSubmitListener(
    val fragment: QuestionnaireFragment
) : PersonalInfoFormFragment.FormValueListener {
    override fun onFormValueSelected(
        formId: String,
        value: String,
        values: LinkedHashMap<String, String>?,
        data: String?
    ) {
        fragment.requireActivity().onBackPressed()
        QuestionnaireFragment.selectItem(fragment, formId, value, data)
    }
}
