package com.bank

import android.widget.EditText
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R

/**
 * Marks an input as failed with the project's error background for text fields (the credit limit
 * step shows its range error under the field at the same time).
 */
fun EditText.applyFailInputField() {
    background = ContextCompat.getDrawable(context, R.drawable.auth_edit_text_error_background)
}
