/*
 * Reacts to text edits in form fields, choosing its behaviour by mode and casting binding and host
 * to the types that mode expects. Mode 0 reformats a card number in onTextChanged, inserting
 * spaces at positions 12, 8 and 4 and restoring the cursor. Mode 1 clears the flat number error
 * after an edit. Any other mode checks the house number against the host's pattern. A mode given
 * the wrong binding or host fails with ClassCastException.
 */
package com.bank

import com.bank.creditdnepr.databinding.FragmentPersonalInfoAddressFormBinding
import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

class FormattingTextWatcher(
    private val mode: Int,
    private val binding: ViewBinding,
    private val host: BaseFragment2
) :
    TextWatcher {
    private fun onTextRemoved(count1: Int, count2: Int, count3: Int, text: CharSequence) {

    }

    private fun onTextEndChanged(count1: Int, count2: Int, count3: Int, text: CharSequence) {

    }

    private fun onEditableEdited(editable: Editable) {}

    private fun onTextStartChanged(count1: Int, count2: Int, count3: Int, text: CharSequence) {}

    private fun onTextReplaced(count1: Int, count2: Int, count3: Int, text: CharSequence) {}

    private fun onTextCountChanged(count1: Int, count2: Int, count3: Int, text: CharSequence) {

    }

    override fun afterTextChanged(s: Editable?) {
        var matcher: Boolean
        when (mode) {
            0 -> {
            }

            1 ->{
                val layout = (binding as FragmentPersonalInfoAddressFormBinding).tilFlatNumber
                host as AddressFormFragment
                layout.error = null
                layout.isErrorEnabled = false
            }

            else -> {
                // matches() requires the whole text to fit the pattern, not just part of it; an
                // error message is shown on a mismatch and cleared on a match.
                matcher = (host as OpenCreditCardAddressFormFragment).houseNumberPattern.matcher(s.toString()).matches()
                if (!matcher) {
                    (binding as AddressFormBinding).tilHouseNumber.error = host.getString(
                        R.string.auth_pers_info_invalid_digit
                    )
                } else {
                    (binding as AddressFormBinding).tilHouseNumber.error = null
                }
            }
        }


    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (mode) {
            0 -> {
                val host = host as OtherCardFragment
                // isSubmitting is true while setText below runs, so the nested onTextChanged call
                // that setText triggers skips formatting instead of looping.
                if (!host.isSubmitting && p0 != null) {
                    val cursorPosition = kotlin.jvm.internal.Ref.IntRef()
                    // The cursor sits after the inserted text at start plus count; for example,
                    // typing one character at index 5 gives 6.
                    cursorPosition.element = p1 + p3
                    val stringBuilder1 = StringBuilder()
                    for (element in p0) {
                        if (Character.isDigit(element)) {
                            stringBuilder1.append(element)
                        }
                    }
                    // Entered digits without leading zeros, empty if all are zeros
                    var significantDigits: CharSequence = ""
                    for (index in stringBuilder1.indices) {
                        if (stringBuilder1[index] != '0') {
                            significantDigits = stringBuilder1.subSequence(index, stringBuilder1.length)
                            break
                        }
                    }
                    // At most 16 significant digits are kept, and further input is dropped.
                    val limitedInput = significantDigits.take(16)

                    // Moves the cursor back by the separators and leading zeros that stood before it
                    val cursor = cursorPosition.element
                    val textBeforeCursor = p0.take(cursor)
                    var separatorCount = 0
                    for (element in textBeforeCursor) {
                        if (!Character.isDigit(element)) {
                            separatorCount++
                        }
                    }
                    val digitsBeforeCursor = StringBuilder()
                    for (element in textBeforeCursor) {
                        if (Character.isDigit(element)) {
                            digitsBeforeCursor.append(element)
                        }
                    }
                    // This starts as all the digits before the cursor, so if every one is zero,
                    // all of them count as leading zeros. For example, text "00 12" with the
                    // cursor at 5 gives one separator and leading zeros "00", so the cursor
                    // becomes 5 - 3 = 2, right after "12".
                    var leadingZeros: CharSequence = digitsBeforeCursor.subSequence(0, digitsBeforeCursor.length)
                    for (index in digitsBeforeCursor.indices) {
                        if (digitsBeforeCursor[index] != '0') {
                            leadingZeros = digitsBeforeCursor.subSequence(0, index)
                            break
                        }
                    }
                    cursorPosition.element = cursor - (leadingZeros.length + separatorCount)

                    val formattedNumber = StringBuilder(limitedInput)
                    // Spaces go in from position 12 down to 4, and the cursor ref is passed so
                    // each insertion can move it.
                    OtherCardFragment.insertSpaceAt(limitedInput, formattedNumber, cursorPosition, 12)
                    OtherCardFragment.insertSpaceAt(limitedInput, formattedNumber, cursorPosition, 8)
                    OtherCardFragment.insertSpaceAt(limitedInput, formattedNumber, cursorPosition, 4)

                    host.isSubmitting = true
                    val cardBinding = binding as CardDateBinding
                    with(cardBinding.etCardNumber) {
                        setText(formattedNumber)
                        val position = cursorPosition.element
                        val length = formattedNumber.length
                        // Clamped because the computed cursor can pass the new text's end, for
                        // example when digits past the 16th were dropped.
                        setSelection(if (position > length) length else position)
                    }
                    host.isSubmitting = false
                    val numberString2 = formattedNumber.toString()

                    // Passes the formatted number and the 16-digit mask to the helper along with
                    // the pattern label.
                    OtherCardFragment.formatMaskedText(
                        host,
                        numberString2,
                        "0000 0000 0000 0000",
                        cardBinding.tvPatternCardNumber
                    )
                }

            }
        }


    }


}
