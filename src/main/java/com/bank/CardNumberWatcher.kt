package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.domain.utils.luhnCardNumberValidator

/**
 * Checks the card number of OtherCardFragment as the template screen does (16 digits and the Luhn
 * checksum, spaces stripped) and posts the result to the screen's view model.
 */
class CardNumberWatcher(val fragment: OtherCardFragment, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val number = s?.toString().orEmpty().replace(" ", "")
        val viewModel = fragment.viewModel
        val complete = number.length == 16
        // An incomplete number is not an error yet; Next stays off until it is complete.
        viewModel.cardNumberError.value =
            if (complete && !(number.matches("[0-9]+".toRegex()) && number.luhnCardNumberValidator())) {
                CardErrorType.CARD_NUMBER_ERROR
            } else {
                null
            }
        viewModel.cardNumberMasked.value = complete
        postFormValid(fragment)
    }

    companion object {
        /** Number, date and CVV complete (the lengths updateNextButton checks) and no field error. */
        @JvmStatic
        fun postFormValid(fragment: OtherCardFragment) {
            val binding = fragment.binding
            val viewModel = fragment.viewModel
            viewModel.formValid.value = binding.etEnterCardNumber.text?.length == 19 &&
                binding.etEnterCardDate.text?.length == 5 &&
                binding.etEnterCardCvv.text?.length == 3 &&
                viewModel.cardNumberError.value == null &&
                viewModel.cardDateError.value == null
        }
    }
}
