package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.domain.model.auth.PersonalInfoDomain
import com.google.android.material.textfield.TextInputLayout

/**
 * Watches an "edittext" field of the contact-person form (ResultDispatcher4 branch 6, kind 0): any
 * edit clears the field's shown error and stores the typed text as the field's selected value.
 */
class FieldValueWatcher(
    private val kind: Int,
    private val inputLayout: TextInputLayout,
    private val field: PersonalInfoDomain
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                inputLayout.error = null
                inputLayout.isErrorEnabled = false
                field.selectedValue = editable?.toString()
            }
        }
    }
}
