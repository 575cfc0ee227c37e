package com.bank

import android.text.Editable
import android.text.TextWatcher

/**
 * Checks the "MM/YY" expiry of OtherCardFragment as the template screen does (five characters, a
 * month from 1 to 12, not expired) and posts the result to the screen's view model.
 */
class CardDateWatcher(val fragment: OtherCardFragment, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val date = s?.toString().orEmpty().replace(" ", "")
        // An incomplete date is not an error yet; Next stays off until it is complete.
        fragment.viewModel.cardDateError.value =
            if (date.length == 5) {
                val month = date.substring(0, 2).toIntOrNull()
                // isExpiryNotPassed is true for an expiry that has passed (see BankUtils); a year it
                // cannot parse counts as an error too.
                if (month == null || month !in 1..12 || runCatching { BankUtils.isExpiryNotPassed(date) }.getOrDefault(true)) {
                    CardErrorType.CARD_DATE_ERROR
                } else {
                    null
                }
            } else {
                null
            }
        CardNumberWatcher.postFormValid(fragment)
    }
}
