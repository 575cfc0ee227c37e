/*
 * Clears a TextInputLayout's error as soon as the text in its field changes.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ErrorClearingWatcher3(
    private val layout: TextInputLayout
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    /**
     * Runs on every change, including programmatic text changes, and also turns error display off
     * so the layout no longer shows an error.
     */
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        layout.error = null
        layout.isErrorEnabled = false
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
