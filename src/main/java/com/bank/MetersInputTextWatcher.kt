/*
 * Watches meter reading input and sends each non-empty raw value to a channel; formatted values
 * are ignored.
 */
package com.bank

import android.widget.EditText

class MetersInputTextWatcher(
    editText: EditText,
    private val channel: ChannelWrapper<String>
) : AmountTextWatcher2(editText, false) {

    override fun onFormattedValueChanged(text: String) = Unit

    override fun onRawValueChanged(text: String) {
        // A decimal point allows a longer input
        if (text.contains(".", false)) {
            // For example "1234.5" has a point, so the limit becomes 12, while "12345" keeps 10.
            editText.setMaxLength(12)
        } else {
            editText.setMaxLength(10)
        }
        // Clearing the field sends nothing. trySend does not suspend, and its result is not
        // checked.
        if (text.isNotEmpty()) {
            channel.trySend(text)
        }
    }

}
