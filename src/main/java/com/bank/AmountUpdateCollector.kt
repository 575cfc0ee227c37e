/*
 * Classifies a raw amount string and writes the outcome to the view model's amountState, storing
 * the parsed number in amount when the text is not blank. The checks run in this order: blank, too
 * high, too low, then whether the amount is a whole multiple of MAX_AMOUNT.
 */
package com.bank

/**
 * Parses the entered amount and updates the view model's validation state.
 */
class AmountUpdateCollector(
    val viewModel: ReduceCreditLimitViewModel
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        val inputText = value

        with(viewModel) {
            // Blank input returns before any parsing, so amount keeps its previous value.
            if (inputText == null || StringUtils3.isBlank(inputText)) {
                amountState.value = ReduceCreditLimitViewModel.AmountState.Empty
            } else {
                amount = inputText.parseDoubleOrZero()

                when {
                    // The upper bound is exclusive, so an amount equal to maxAmount is TooHigh,
                    // while one equal to minAmount passes.
                    amount >= maxAmount -> amountState.value = ReduceCreditLimitViewModel.AmountState.TooHigh
                    amount < minAmount -> amountState.value = ReduceCreditLimitViewModel.AmountState.TooLow

                    else -> when {
                        // This is a floating-point remainder, so 250.0 % 100.0 gives 50.0
                        // (NotMultiple) and 300.0 % 100.0 gives 0.0 (Valid).
                        amount % ReduceCreditLimitFragment.MAX_AMOUNT == 0.0 -> amountState.value = ReduceCreditLimitViewModel.AmountState.Valid
                        else -> amountState.value = ReduceCreditLimitViewModel.AmountState.NotMultiple
                    }
                }
            }
        }
    }
}
