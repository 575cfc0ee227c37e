package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The template-name sheet of UtilityPayFragment: its save button is on only while a name is
 * entered, in the screen's button colour (as the other template-name sheets here do).
 */
class TemplateNameTextWatcher(
    private val editText: EditText,
    private val fragment: UtilityPayFragment,
    private val binding: BottomSheetTemplateBinding,
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val hasName = !editText.text.isNullOrEmpty()
        if (hasName) binding.btnAction.enable()
        fragment.applyButtonState(hasName, binding.btnAction, color = BankUtils.parseColorOrNull(fragment.design?.buttonColor))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
