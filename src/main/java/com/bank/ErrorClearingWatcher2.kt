/*
 * Text watcher that clears and disables the error of a text input layout as soon as its text
 * changes.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout

class ErrorClearingWatcher2(private val view: View) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (view as TextInputLayout).error = null
        view.isErrorEnabled = false
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
