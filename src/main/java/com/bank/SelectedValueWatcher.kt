package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * Watches a "list" field of the contact-person form (ResultDispatcher4 branch 6, kind 0): the field
 * shows the title of the picked option, so the shown text is kept as the field's selected title.
 */
class SelectedValueWatcher(
    private val field: PersonalInfoDomain,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> field.selectedValueTitle = editable?.toString()
        }
    }
}
