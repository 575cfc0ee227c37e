/*
 * Kind 2 reformats a date input as the user types, moves the cursor past the inserted dots, fills
 * the pattern hint and enables the next button once the date is complete. Kind 0 clears a
 * street-name error after each edit, and other kinds do nothing on change.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.min

// Shared watcher; kind selects the form it serves
class FormTextWatcher(
    val kind: Int,
    val first: Any,
    val second: Any,
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind != 2) return

        val binding = first as PersonalInfoEditTextFormBinding
        if (count == 0 || start == 0) {
            binding.errorText.text = ""
        }
        val fragment = second as PersonalInfoEditTextFormFragment
        // isSubmitted is set around setText below so the change this watcher makes returns here
        // instead of being reformatted again.
        if (fragment.isSubmitted) return
        s ?: return

        val digits = s.filter { it.isDigit() }.take(8)

        val cursorPosition = start + count
        // Converts the cursor to digit-only terms: typing '3' into '12.0' gives start 4 and count
        // 1, so the cursor is at 5, one dot comes before it, and the result is 4.
        val nonDigitsBeforeCursor = s.take(cursorPosition).count { !it.isDigit() }
        var adjustedCursorPosition = cursorPosition - nonDigitsBeforeCursor

        val formatted = StringBuilder(digits)

        // The later dot is inserted first so index 2 still points between the same digits; each
        // dot inserted before the cursor shifts it right by one.
        if (digits.length > 4) {
            formatted.insert(4, ".")
            if (adjustedCursorPosition > 4) adjustedCursorPosition++
        }

        if (digits.length > 2) {
            formatted.insert(2, ".")
            if (adjustedCursorPosition > 2) adjustedCursorPosition++
        }

        fragment.isSubmitted = true

        binding.dateInput.setText(formatted)
        // min keeps the selection inside the text when digits past the eighth were dropped.
        binding.dateInput.setSelection(min(adjustedCursorPosition, formatted.length))

        fragment.isSubmitted = false

        // по шаблону "ДД.ММ.РРРР"
        val defaultMask = "ДД.ММ.РРРР"
        val newText = formatted.toString()
        // Overwrites the leading part of the mask, so '12.0' turns 'ДД.ММ.РРРР' into '12.0М.РРРР'.
        fragment.binding.tvPattern.text =
            defaultMask.replaceFirst(defaultMask.substring(0, newText.length), newText)

        // Complete means the formatted text is 10 characters, i.e. a fully formatted date.
        val isComplete = newText.length == 10
        fragment.applyButtonState(
            isComplete,
            binding.btnNext,
            null,
            BankUtils.parseColorOrNull(fragment.design?.buttonColor),
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val tilStreetName = (second as FragmentOpenCreditCardAddressFormBinding).tilStreetName
                tilStreetName.error = null
                tilStreetName.isErrorEnabled = false
            }
            2 -> Unit
            3 -> {
                // Phone top-up contacts search field: the clear icon is shown only while the
                // query is non-empty.
                val ivClearSearch = (first as ClearableFieldBinding).ivClearSearch
                ViewUtils.setVisible(ivClearSearch, s.toString().isNotEmpty())
            }
        }
    }
}
