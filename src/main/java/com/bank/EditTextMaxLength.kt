package com.bank

import android.text.InputFilter
import android.widget.EditText

/** Limits the text to [maxLength] characters; the field's other input filters are kept. */
fun setMaxLength(editText: EditText, maxLength: Int) {
    val others = editText.filters.filterNot { it is InputFilter.LengthFilter }
    editText.filters = (others + InputFilter.LengthFilter(maxLength)).toTypedArray()
}

@JvmName("setMaxLengthOf")
fun EditText.setMaxLength(maxLength: Int) = setMaxLength(this, maxLength)
