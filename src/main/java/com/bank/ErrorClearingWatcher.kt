/*
 * Clears a TextInputLayout's error whenever its text changes. The view passed in must be a
 * TextInputLayout, because onTextChanged casts it.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout

class ErrorClearingWatcher(private val view: View) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (view as TextInputLayout).apply {
            error = null
            isErrorEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
