/*
 * Formats an amount EditText as the user types. beforeTextChanged saves the old text, and
 * onTextChanged strips spaces, splits the text at the decimal separator, formats the integer part
 * with AmountFormatter, keeps at most two decimal digits and writes the result back using dots.
 * The two abstract callbacks give subclasses the display string and a whitespace-free raw string.
 * Around its own setText the watcher removes itself so the write does not re-enter it, and it
 * moves the cursor by how much formatting changed the length.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

abstract class AmountTextWatcher2(
    val editText: EditText,
    val clearOnEmpty: Boolean
) : TextWatcher {

    /**
     * Text from before the current edit, captured by beforeTextChanged and compared with the new
     * text to detect a removed space.
     */
    var previousText = ""
    /**
     * Set only when an edit removed a space between digits; it sends the cursor to the end of the
     * text.
     */
    var isDeleting = false

    abstract fun onRawValueChanged(raw: String)
    abstract fun onFormattedValueChanged(formatted: String)

    /**
     * Final, so subclasses can hook in only through the two abstract callbacks.
     */
    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var str = s?.toString() ?: ""
        var originalString = s?.toString()?.replace(" ", "") ?: ""
        val doubleValue = previousText.parseDoubleOrZero()

        // Обработка пустого значения
        if (doubleValue == 0.0 && (s == null || s.isEmpty())) {
            editText.removeTextChangedListener(this)
            if (clearOnEmpty) {
                onRawValueChanged("")
            }
            editText.setText("")
            editText.addTextChangedListener(this)
            return
        }

        // Проверка на удаление символов
        isDeleting = false
        // True when the digits are unchanged and only spaces differ. For example, old text "12
        // 345" and new text "12345" both strip to "12345".
        if (previousText != originalString && previousText.replace(" ", "") == originalString && previousText.isNotEmpty()) {
            try {
                val oldText = previousText
                var oldCount = 0
                for (i in oldText.indices) {
                    if (oldText[i] == ' ') {
                        oldCount++
                    }
                }

                val newText = s?.toString() ?: ""
                var newCount = 0
                for (i in newText.indices) {
                    if (newText[i] == ' ') {
                        newCount++
                    }
                }

                isDeleting = newCount < oldCount
                // Cuts one character from the space-free length, so deleting the space in "1 234" yields
                // "123". If the index is out of range the catch still marks it as a deletion.
                originalString = originalString.substring(0, originalString.length - 1)
            } catch (e: Exception) {
                isDeleting = true
            }
        }

        // Stays detached until the end of the method, so setText below does not call back into
        // this watcher.
        editText.removeTextChangedListener(this)

        // Обработка десятичных значений
        var valueToFormat = originalString.replace(".", ",")
        // ",5" becomes "0,5", so that the separator index is above zero and the split below works.
        if (valueToFormat.indexOf(',') == 0) {
            valueToFormat = "0${valueToFormat}"
        }

        val decimalPart = if (valueToFormat.indexOf(',') > 0) {
            valueToFormat.substring(valueToFormat.indexOf(','), valueToFormat.length)
        } else {
            ""
        }

        // Keeps the separator plus at most two digits, so ",456" becomes ",45".
        val decimalLength = if (decimalPart.length > 3) {
            decimalPart.substring(0, 3)
        } else {
            decimalPart
        }

        val integerPart = if (valueToFormat.indexOf(',') > 0) {
            valueToFormat.substring(0, valueToFormat.indexOf(','))
        } else {
            valueToFormat
        }

        try {
            valueToFormat = AmountFormatter.formatAmount(integerPart.toDouble())
        } catch (e: NumberFormatException) {
            // Runs when the integer part does not parse, such as an empty one. Zero is formatted
            // unless clearOnEmpty is set, which leaves the unformatted string in place.
            if (!clearOnEmpty) {
                valueToFormat = AmountFormatter.formatAmount("0".toDouble())
            }
        }

        valueToFormat += decimalLength

        // Вычисление смещения позиции курсора
        val positionDiff = valueToFormat.length - str.length

        val formatted = valueToFormat.replace(",", ".")
        // Both callbacks fire before the text is written back to the field.
        onFormattedValueChanged(formatted)
        // Any whitespace is removed, so "1 234.5" would reach the raw callback as "1234.5".
        onRawValueChanged(formatted.replace("\\s+".toRegex(), ""))

        editText.setText(formatted)

        // Логика позиционирования курсора
        try {
            if (isDeleting) {
                editText.setSelection(editText.text.length)
            } else {
                // Shifts the cursor by the length change. If the typed text is 4 characters and
                // becomes 5 after formatting, then start 3 with count 1 gives 3+1+1 = 5.
                val newPosition = start + positionDiff + count
                editText.setSelection(
                    if (newPosition >= 0) newPosition else start
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            // If the target is past the end of the text, the cursor moves again without adding
            // count.
            val newPosition = start + positionDiff
            editText.setSelection(
                if (isDeleting) editText.text.length
                else if (newPosition >= 0) newPosition else start
            )
        }

        editText.addTextChangedListener(this)
    }

    /**
     * Snapshot of the text before each user edit; onTextChanged compares the new text against it.
     */
    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = editText.text?.toString() ?: ""
    }

    final override fun afterTextChanged(s: Editable?) {
        // Дополнительная обрабатывающая логика не требуется
    }

    companion object
}
