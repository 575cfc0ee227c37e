/*
 * Keeps the action button's state in step with the edit text. On each change it tells the fragment
 * whether the field is empty, passing the design's button colour as the text colour when that
 * colour parses.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ButtonTextWatcher2(
    val editText: EditText,
    val fragment: UtilityPayFragment,
    val binding: ActionButtonBinding
) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The field's whole text decides the state, so any input, even one space, turns the button
        // on.
        val length = editText.text.length
        val button = binding.btnAction
        val colorStr = fragment.design?.buttonColor
        if (length == 0) {
            fragment.applyButtonState(status = false, button = button, customTextColor = CurrencyFormatter.parseColorOrNull(
                        colorStr
                    ))
        } else {
            button.enable()
            fragment.applyButtonState(status = true, button = button, customTextColor = CurrencyFormatter.parseColorOrNull(
                        colorStr
                    ))
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }
}
