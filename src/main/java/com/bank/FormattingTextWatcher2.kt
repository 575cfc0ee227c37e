/*
 * Text watcher with two behaviours chosen by mode. In mode 0, onTextChanged reformats a card
 * number field as the user types: it keeps only digits, drops leading zeros, limits the length,
 * puts spaces back in, restores the cursor and refreshes a mask hint. Any other mode does nothing
 * while typing, and in afterTextChanged it stores the field text in the payment view model under
 * the receiver's field type. The fragment's isFormatting flag stops the watcher from reacting to
 * its own setText call.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.bank.domain.model.iban.FactReceiverInfo

internal class FormattingTextWatcher2(
    private val mode: Int,
    private val target: Any,
    private val data: Any,
) : TextWatcher {

    override fun beforeTextChanged(textField: CharSequence?, start: Int, end: Int, replace: Int) {}

    override fun onTextChanged(textField: CharSequence?, start: Int, end: Int, replace: Int) {
        when (mode) {
            0 -> {
                // In mode 0, target must be an ErrorMessageFragment and data must be a
                // FinishingFragment; any other types throw ClassCastException.
                val errorBinding = target as ErrorMessageFragment
                with(errorBinding) {
                    cardNumberEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, patternTextView.textSize)
                    ViewUtils.hide(errorTextView)

                    val fragment = data as FinishingFragment
                    // This guard blocks re-entry, because the setText call below fires
                    // onTextChanged again while isFormatting is true.
                    if (fragment.isFormatting) return
                    if (textField == null) return
                    val index = IntHolder()
                    // start + replace is the cursor position just after the inserted text; for
                    // example, typing one character at offset 4 gives 5.
                    index.value = start + replace
                    val cardNumberExactly16 = StringBuilder().apply {
                        for (char in textField) {
                            if (char.isDigit()) {
                                append(char)
                            }
                        }
                    }.dropWhile { char -> char == '0' }

                    val newCardNumber = cardNumberExactly16.truncate(16)
                    var newText = textField.truncate(index.value)

                    var spacesNum = 0
                    // Counts the non-digit characters, such as separators, that lie before the
                    // cursor.
                    repeat(newText.length) {
                        if (!newText[it].isDigit()) spacesNum++
                    }
                    newText = StringBuilder().apply {
                        for (char in newText) {
                            if (char.isDigit()) {
                                append(char)
                            }
                        }
                    }.takeWhile { it == '0' }

                    // The cursor moves back by the separators and leading zeros that were typed before it
                    index.value = index.value - (spacesNum + newText.length)
                    val card = StringBuilder(newCardNumber)
                    FinishingFragment.insertSpace(newCardNumber, card, index, 12)
                    FinishingFragment.insertSpace(newCardNumber, card, index, 8)
                    FinishingFragment.insertSpace(newCardNumber, card, index, 4)

                    fragment.isFormatting = true
                    cardNumberEditText.setText(card)
                    // The cursor is clamped to the text length, because setSelection throws for an
                    // index past the end of the text.
                    val pos = if (index.value > card.length) {
                        card.length
                    } else {
                        index.value
                    }
                    cardNumberEditText.setSelection(pos)
                    fragment.isFormatting = false

                    val filledMask = card.toString()
                    // The hint shows as many mask characters as the card text holds; for example,
                    // "1234 56" (7 characters) gives the mask "0000 00".
                    val mask = "0000 0000 0000 0000".substring(0, filledMask.length)
                    patternTextView.text = applyMask("0000 0000 0000 0000", mask, filledMask)
                }
            }

            else -> {}
        }
    }

    override fun afterTextChanged(textField: Editable?) {
        when (mode) {
            0 -> {}

            else -> {
                // Outside mode 0, target must be a PutIbanFragment and data must be a
                // FactReceiverInfo; a null Editable is stored as the string "null".
                with(target as PutIbanFragment) {
                    val viewModel = paymentViewModel
                    with(data as FactReceiverInfo) {
                        viewModel.setFieldsMapValue(fieldtype, textField.toString())
                    }
                }
            }
        }
    }
}
