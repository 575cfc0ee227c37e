/*
 * Text watcher whose behaviour is chosen by type, with target and holder cast to different classes
 * in each branch. For type 0, only afterTextChanged acts: it clears and disables the error on
 * tilHouseNumber. For any other type, only onTextChanged acts: it may empty linkedInput, then sets
 * hasShownError on the holder.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

// type 0 watches the house number of the address form, any other type a personal info field
class SwitchingTextWatcher(
    val type : Int,
    private val target : Any,
    private val holder: Any
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(type){}
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {}
            else -> {
                // A deletion has count 0, and so does an edit at the start; both clear the linked
                // input. Typing at the end of "ab" (start 2, count 1) keeps it.
                if (count == 0 || start == 0) {
                    (target as PersonalInfoFormBinding).linkedInput.setText("")
                }
                (holder as EditTextFormFragment).hasShownError = true
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                val property = (holder as AddressFormBinding).tilHouseNumber
                target as AddressFormFragment
                property.error = null
                property.isErrorEnabled = false
            }
            else -> {}
        }
    }

    private fun onBeforeText(
        start: Int, before: Int, count: Int, s: CharSequence?
    ) {
    }

    private fun onTextChangedHelper(
        start: Int, before: Int, count: Int, s: CharSequence?
    ) {
    }

    private fun onTextChangedSecondary(
        start: Int, before: Int, count: Int, s: CharSequence?
    ) {
    }

    private fun onAfterText(s: Editable?) {
    }
}
