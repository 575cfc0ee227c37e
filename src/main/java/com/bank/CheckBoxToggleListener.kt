/*
 * Flips the wrapped checkbox's checked state each time the view it is attached to is clicked.
 */
package com.bank

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

internal class CheckBoxToggleListener(private val checkBox: AppCompatCheckBox) : View.OnClickListener {
    override fun onClick(view: View) {
        checkBox.isChecked = !checkBox.isChecked
    }
}
