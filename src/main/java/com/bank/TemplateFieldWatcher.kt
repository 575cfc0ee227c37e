/*
 * A TextWatcher whose behaviour depends on field. Field 0 reacts to edits of the template receiver
 * after each change, and any other value formats a date field as DD.MM.YYYY while the user types.
 * Each branch casts the binding and presenter to concrete types, so field must match the pair that
 * was passed in. While this watcher rewrites the text, the date branch sets the presenter's
 * initialized flag so that the nested callback returns early.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.utils.luhnCardNumberValidator

class TemplateFieldWatcher(
    val field: Int,
    val bindig: ViewBinding,
    val presenter: BaseFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (field) {
            0 -> {}

            else -> {
                val usedBinding = bindig as PersonalInfoEditTextFormBinding
                // The error text is cleared on a deletion (count 0) or on an edit at the start of
                // the text.
                if (count == 0 || start == 0) {
                    usedBinding.tvError.text = ""
                }
                val presenter3 = presenter as PersonalInfoEditTextFormFragment
                // initialized is true only while this code calls setText, so returning here stops
                // the watcher from re-entering itself.
                if (presenter3.initialized || s == null) {
                    return
                }
                // The cursor position is first taken in the raw text and then converted into an
                // index among the digits only.
                var positionCorrection = start + count
                val digitBuilder = StringBuilder()
                var i = 0
                while (i < s.length) {
                    val c = s[i]
                    if (c.isDigit()) {
                        digitBuilder.append(c)
                    }
                    i++
                }
                // Eight digits cover DDMMYYYY.
                val digits = digitBuilder.take(8) // бере лише цифри й обмежує до 8
                // Example: s is "12.0" with start 3 and count 1, giving a position of 4. The one
                // non-digit before it gives 3, the digits are "120", a dot is inserted at index 2,
                // and the position becomes 4.
                val nonDigits = s.take(positionCorrection).count { !it.isDigit() }
                positionCorrection -= nonDigits
                val dateBuilder = StringBuilder(digits)
                // The dot at index 4 is inserted first so that index 2 still counts digits.
                // Inserting at 2 first would shift the later insert.
                if (digits.length > 4) {
                    dateBuilder.insert(4, ".")
                    if (positionCorrection > 4) positionCorrection++
                }
                if (digits.length > 2) {
                    dateBuilder.insert(2, ".")
                    if (positionCorrection > 2) positionCorrection++
                }

                presenter3.initialized = true
                with(usedBinding) {
                    etDate.setText(dateBuilder)
                    val newPosition = positionCorrection
                    // The cursor is clamped to the formatted length.
                    etDate.setSelection(if (newPosition > dateBuilder.length) dateBuilder.length else newPosition)
                }
                presenter3.initialized = false
                // replaceFirst overwrites the mask prefix of the same length. For example, "12.0"
                // turns the mask into "12.0М.РРРР".
                val formattedText = dateBuilder.toString()
                // маска дати заповнюється введеними символами
                presenter3.binding.tvMask.text = "ДД.ММ.РРРР".replaceFirst(
                    "ДД.ММ.РРРР".substring(0, formattedText.length),
                    formattedText
                )
                // The button is enabled only when the full date, 10 characters, has been entered.
                presenter3.applyButtonState(
                    status = formattedText.length == 10,
                    button = usedBinding.btnNext,
                    color = BankUtils.parseColorOrNull(presenter3.design?.buttonColor)
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (field) {
            0 -> handleEditableChange(s)
            else -> {}
        }

    }

    private fun onEditableChanged(s: Editable?) {
    }

    private fun onAmountChanged(start: Int, lengthBefore: Int, lengthAfter: Int, s: CharSequence?) {
    }

    private fun onCardChanged(start: Int, lengthBefore: Int, lengthAfter: Int, s: CharSequence?) {
    }

    private fun onDateChanged(start: Int, lengthBefore: Int, lengthAfter: Int, s: CharSequence?) {
    }

    /** Обработчик изменения текста получателя в шаблоне. */
    private fun handleEditableChange(s: Editable?) {
        val binding = bindig as FragmentEditTemplateNewDesignBinding
        val input = binding.etReceiverInput
        // The clear icon shows only when the field has text and has focus.
        binding.ivClearSearch.setVisible(input.text.toString().length > 0 && input.isFocused)

        val presenter = presenter as EditTemplateFragment

        // Nothing more happens when the presenter has no template.
        val textChanged = presenter.getTemplate() ?: return

        // порядковые номера TemplateOperationType
        when (textChanged.operationType.ordinal) {

            2 -> {
                // The scan-QR icon shows when the field is empty or is not focused.
                binding.ivScanQR.setVisible(
                    input.text.toString().length == 0 ||
                        input.text.toString().length > 0 && !input.isFocused
                )
                val state = presenter.viewModel
                val panNumber = s.toString()
                val digits = panNumber.replace(" ", "")
                // Only a value of exactly 16 digits, once spaces are removed, is checked with the
                // Luhn test. A failure marks validation as Pending.
                if (digits.length == 16 && Regex("[0-9]+").matches(digits)) {
                    if (!digits.luhnCardNumberValidator()) {
                        state.validationState.value = ReceiverViewModel.ValidationState.Pending
                        return
                    }
                    state.validationState.value = null
                    val templateLiveData = state.templateLiveData
                    val params = templateLiveData.value?.params as TemplateParams.P2PParams
                    // The first parameter is kept, and the second is set to the text exactly as
                    // typed, spaces included.
                    val newParams = params.copy(params.component1(), panNumber)
                    templateLiveData.value = templateLiveData.value?.copy(params = newParams)
                    return
                }
                // Any input that is not 16 digits leaves validation Pending.
                state.validationState.value = ReceiverViewModel.ValidationState.Pending
            }

            3, 4 -> {
                // Input longer than 27 characters is cut back to 27, and textEvent is posted only
                // when the text is within the limit.
                if (s.toString().length > 27) {
                    input.setText(s.toString().take(27))
                } else {
                    binding.ivScanQR.setVisible(
                        input.text.toString().length == 0 ||
                            input.text.toString().length > 0 && !input.isFocused
                    )
                    // The event text is the input prefixed with "UA".
                    presenter.viewModel.textEvent.value = "UA$s"
                }
            }

            7 -> {
                val text = s.toString()
                // The raw text is passed together with the current template's params, which may be
                // null.
                presenter.viewModel.onReceiverTextChanged(text, presenter.getTemplate()?.params)
            }

            else -> {}
        }
    }

}
