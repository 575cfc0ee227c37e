package com.bank

import android.view.View
import android.widget.EditText
import com.bank.domain.model.auth.PersonalInfoDomain
import com.google.android.material.textfield.TextInputLayout

/**
 * Focus handler of one contact-person field (ResultDispatcher4 branch 6). Gaining focus clears the
 * shown error; leaving the field checks it as Next does (ContactPersonSubmitListener): a required
 * field must not be empty and, when it has a pattern, must match it whole. [fragment] is the form's
 * host.
 */
class FieldFocusChangeListener(
    private val fragment: ContactPersonFragment,
    private val input: EditText,
    private val inputLayout: TextInputLayout,
    private val field: PersonalInfoDomain
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
            return
        }
        val text = input.text.toString()
        val invalid = field.required &&
            (text.isEmpty() || (!field.re.isNullOrEmpty() && !text.matches(Regex(field.re ?: ""))))
        field.isHaveError = invalid
        if (invalid) {
            inputLayout.isErrorEnabled = true
            inputLayout.error = field.field_invalid_message
        } else {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        }
    }
}
