/*
 * Handles edits of the reduce-credit-limit amount. Each raw change resets the confirm button and
 * the min-sum label, sets the field's max length, and then validates the value; formatted changes
 * are ignored.
 */
package com.bank

import android.widget.EditText
import com.rebbix.telviro.R

class LimitAmountTextWatcher(
    val fragment: ReduceCreditLimitFragment,
    val binding: ReduceCreditLimitBinding,
    editText: EditText
) : AmountTextWatcher2(editText, true) {

    override fun onRawValueChanged(rawValue: String) = with(binding) {
        // Runs before validation; a null design passes null to parseColorOrNull.
        fragment.applyButtonState(
            false,
            btnConfirmCreditLimit,
            null,
            BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        )

        fragment.binding.tvMinSum.run {
            setBackground(null)
            text =
                fragment.getString(
                    R.string.reduce_credit_limit_screen_min_sum,
                    AmountFormatter.format(fragment.reduceViewModel.minAmount, fragment.needShowCoins, false)
                )
        }

        // a decimal point allows a longer input
        if (rawValue.contains(".", false)) {
            // "1000.50" allows 12 characters, while "1000" keeps the limit at 10.
            etAmount.setMaxLength(12)
        } else {
            etAmount.setMaxLength(10)
        }

        fragment.reduceViewModel.validate(rawValue)
    }

    override fun onFormattedValueChanged(formattedValue: String) {}

}
