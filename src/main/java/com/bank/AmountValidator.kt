/*
 * Sorts an entered amount against the header's minimum and maximum and publishes the outcome to
 * navigationEvents. Null input leaves the state unchanged, and the bounds are read again on every
 * call.
 */
package com.bank

class AmountValidator(private val viewModel: InstallmentViewModel) {

    suspend operator fun invoke(v: String?) {
        v?.let {
            val maxAmount = viewModel.installmentHeader.amountAvailableMax
            val minAmount = viewModel.installmentHeader.amountAvailableMin
            val amountState = viewModel.navigationEvents

            // The checks run in order, so zero wins over the minimum and both bounds are
            // inclusive. With min 100 and max 5000, "0" gives WAITING_FOR_INPUT, "50" gives
            // MIN_NOT_EXCEED, "100" gives OK and "6000" gives MORE_MAX.
            when {
                v.parseDoubleOrZero() == 0.0 ->
                    amountState.value = InstallmentAmountType.WAITING_FOR_INPUT
                v.parseDoubleOrZero() > maxAmount ->
                    amountState.value = InstallmentAmountType.MORE_MAX
                v.parseDoubleOrZero() < minAmount ->
                    amountState.value = InstallmentAmountType.MIN_NOT_EXCEED
                else ->
                    amountState.value = InstallmentAmountType.OK
            }

        }
    }
}
