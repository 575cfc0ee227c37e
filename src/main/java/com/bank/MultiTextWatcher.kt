/*
 * One TextWatcher serves several forms: kind picks the behaviour, and target and data are cast to
 * match it. Kind 0 clears the error on a TextInputLayout. Kind 1 copies typed text into an
 * OtherCardFragment's CVV field and reapplies its "000" mask. Any other kind clears the city
 * field's error on an AddressFormBinding. Pairing a kind with the wrong target or data throws
 * ClassCastException at the cast.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class MultiTextWatcher(private val target: BaseFragment2, private val data: Any, private val kind: Int): TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = when(kind) {
        0 -> {}
        1 -> {}
        else -> {}
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when(kind) {
            0 -> {}
            1 -> {
                val it = target as OtherCardFragment
                // setText can fire text watchers again, and isScanning is true around that call,
                // so any nested call here skips the copy instead of looping.
                if (it.isScanning.not() && sequence != null) {
                    it.isScanning = true
                    data as CardDateBinding
                    data.etEnterCardCvv.apply {
                        setText(sequence)
                        setSelection(sequence.length)
                    }
                    it.isScanning = false
                    val date = sequence.toString()
                    // The mask is redrawn from the full current text, so partial input such as "1"
                    // still updates tvPatternCardCvv.
                    OtherCardFragment.formatMaskedText(it, date, "000", data.tvPatternCardCvv)
                }
            }
            else -> {}
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val layout = data as TextInputLayout
                target as ContactPersonFragment
                layout.error = null
                layout.isErrorEnabled = false
            }
            1 -> {}
            else -> {
                val layout = (data as AddressFormBinding).tilCity
                target as AddressFormFragment
                layout.error = null
                layout.isErrorEnabled = false
            }
        }
    }

}
