/*
 * A TextWatcher whose behaviour depends on type. With type 0 it only clears the street-name
 * field's error after each edit. Any other type rewrites the date field on every change: it keeps
 * only the digits, adds dots after the second and fourth digit, keeps the cursor next to the same
 * digit and refreshes a mask hint. The fragment's isFormatting flag stops the watcher's own
 * setText from being reformatted a second time.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Type 0 clears the street name error; any other type formats the input as a DD.MM.YYYY date.
 */
class DateMaskWatcher(val type: Int, val first: Any, val second: Any) : TextWatcher {

    private fun skipAfterChange(editable: Editable?) {}

    private fun skipBeforeChange(start: Int, count: Int, after: Int, charSequence: CharSequence?) {}

    private fun skipTextChange(start: Int, before: Int, count: Int, charSequence: CharSequence?) {}

    private fun skipChangeCallback(start: Int, before: Int, count: Int, charSequence: CharSequence?) {}

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            0 -> {
                // Type 0 requires second to be an AddressBindingHolder; any other object throws
                // ClassCastException here.
                val tilStreetName: TextInputLayout = (second as AddressBindingHolder).tilStreetName
                tilStreetName.error = null
                tilStreetName.isErrorEnabled = false
                return
            }
            else -> return
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0 -> return
            else -> return
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {}
            else -> {
                // Non-zero types require first to be the form binding and second the
                // PersonalInfoFormFragment.
                val binding = first as PersonalInfoEditTextFormBinding
                // The error is cleared when text is removed (count 0) or when the change starts at
                // the very beginning.
                if (count == 0 || start == 0) {
                    binding.errorText.setText("")
                }
                val fragment = second as PersonalInfoFormFragment
                fragment.isEdited = true
                // isEdited is still set on the nested call that setText triggers below; only the
                // reformatting is skipped.
                if (fragment.isFormatting || charSequence == null) {
                    return
                }
                // The cursor starts right after the inserted characters.
                var cursor = start + count
                val digits = StringBuilder()
                val length = charSequence.length
                for (i in 0 until length) {
                    val ch = charSequence[i]
                    if (Character.isDigit(ch)) {
                        digits.append(ch)
                    }
                }
                // Digits past the eighth are dropped, so the formatted text is never longer than
                // 10 characters.
                val date = digits.take(8)
                val beforeCursor = charSequence.take(cursor)
                // Cursor position counted in digits only
                var separators = 0
                for (i in 0 until beforeCursor.length) {
                    if (!Character.isDigit(beforeCursor[i])) {
                        separators++
                    }
                }
                // Example: after typing 2 into 12.03, the text is 12.032 with start 5 and count 1.
                // The cursor starts at 6 and one dot lies before it, so 5 digits precede the
                // cursor.
                cursor -= separators
                val formatted = StringBuilder(date)
                // The dot at index 4 is inserted before the one at index 2 so that index 4 still
                // counts digits. In the example, 12032 becomes 1203.2 and the cursor moves from 5
                // to 6.
                if (date.length > 4) {
                    formatted.insert(4, ".")
                    if (cursor > 4) {
                        cursor++
                    }
                }
                // Continuing the example, the text becomes 12.03.2 and the cursor 7, just after
                // the typed digit.
                if (date.length > 2) {
                    formatted.insert(2, ".")
                    if (cursor > 2) {
                        cursor++
                    }
                }
                // setText fires this watcher again; the flag makes that nested call return before
                // it reformats.
                fragment.isFormatting = true
                val dateInput: AppCompatEditText = binding.dateInput
                dateInput.setText(formatted)
                val formattedLength = formatted.length
                // The cursor is clamped so the selection never goes past the end of the new text.
                dateInput.setSelection(if (cursor > formattedLength) formattedLength else cursor)
                fragment.isFormatting = false
                val text = formatted.toString()
                // The mask is written to the fragment's binding, so it is only updated while the
                // fragment is added and not detached.
                if (fragment.isAdded && !fragment.isDetached) {
                    // The text is at most 10 characters, the same length as the template, so this
                    // substring stays in range. The template, its prefix as long as the typed
                    // text, and the text are then passed to StringReplacements.replace.
                    val typedPart = "\u0414\u0414.\u041c\u041c.\u0420\u0420\u0420\u0420".substring(0, text.length)
                    val mask = StringReplacements.replace("\u0414\u0414.\u041c\u041c.\u0420\u0420\u0420\u0420", typedPart, text)
                    fragment.binding.maskText.setText(mask)
                }
            }
        }
    }
}
