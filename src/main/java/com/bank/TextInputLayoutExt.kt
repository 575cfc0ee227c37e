package com.bank

import com.google.android.material.textfield.TextInputLayout

/**
 * Gives the box outline of this input the design colour [color] (a colour string such as
 * "#1E9E5A"). A null or unparsable colour leaves the outline colour of the layout.
 */
fun TextInputLayout.applyBoxStrokeColor(color: String?) {
    BankUtils.parseColorOrNull(color)?.let { boxStrokeColor = it }
}
