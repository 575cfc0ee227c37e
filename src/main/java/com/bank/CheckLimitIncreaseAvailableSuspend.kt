/*
 * Asks the credit-limit increase use case whether the card's limit can be raised and turns each
 * emitted result into view-model state. Loading results set the loading flag. Errors clear it and
 * publish the error. Successes clear it, store the returned screen, then derive limitState from
 * the card balances and the screen type, and availabilityState from the screen and the card's
 * changeLimitUp flag.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs until the flow completes; each emission is checked against LOADING, SUCCESS and ERROR in
 * turn, and a status matching none of them changes nothing.
 */
internal suspend fun ChangeCreditLimitViewModel.checkIsLimitIncreaseAvailable(card: Card) {
    val flow = increaseCreditLimitUseCase(
        "",
        card.product.contractCreditId,
        "",
        creditLimit = card.balances.creditLimit.toDoubleOrZero()
    )

    flow.collectLatest { result ->
        if (result.status == Result.Status.LOADING) {
            result.data
            loadingState.value = true
        }
        if (result.status == Result.Status.SUCCESS) {
            // A SUCCESS result without data throws here, before the loading flag is cleared.
            val data = result.data ?: throw NullPointerException()
            loadingState.value = false

            screen = data
            if (data is IncreaseCreditLimitScreen.SubmitAmount) {
                // Unparseable balances become 0.0: with a limit of 5000 and 5000 used the state is
                // LimitExceeded, while 3000 used with changingLimitDown false gives ChangingDate.
                val creditLimit = card.balances.creditLimit.toDoubleOrZero()
                val creditUsed = card.balances.creditUsed.toDoubleOrZero()

                // The checks run in order, so a zero limit gives ZeroLimit before
                // the used-versus-limit check is reached.
                limitState.value =
                    if (creditLimit == 0.0) ChangeCreditLimitViewModel.LimitStateValue.ZeroLimit
                    else if (creditUsed >= creditLimit) ChangeCreditLimitViewModel.LimitStateValue.LimitExceeded
                    else if (!card.balances.changingLimitDown) ChangeCreditLimitViewModel.LimitStateValue.ChangingDate(
                        card.balances.changingLimitDate?.let {
                            // The date is rewritten from year-month-day to day.month.year; a
                            // missing date or any parse failure yields ChangingDate(null).
                            try {
                                SimpleDateFormat("yyy-MM-dd")
                                    .parse(it)?.let {
                                        SimpleDateFormat("dd.MM.yyyy")
                                            .format(it)
                                    }
                            } catch (_: Exception) {
                                null
                            }
                        }
                    )
                    else ChangeCreditLimitViewModel.LimitStateValue.WaitingPermission
            } else if (data is IncreaseCreditLimitScreen.WaitingPermission) {
                limitState.value = ChangeCreditLimitViewModel.LimitStateValue.WaitingPermission
            } else {
                limitState.value = ChangeCreditLimitViewModel.LimitStateValue.NotAvailable
            }

            val isChangingLimitUp = card.balances.changeLimitUp
            availabilityState.value =
                if (data is IncreaseCreditLimitScreen.WaitingDecision) ChangeCreditLimitViewModel.AvailabilityValue.WaitingDecision(
                    data.title
                )
                else if (isChangingLimitUp) {
                    if (data is IncreaseCreditLimitScreen.SubmitAmount) {
                        val minInputValue = data.form?.firstOrNull()?.minDecimal
                        val maxInputValue = data.form?.firstOrNull()?.maxDecimal

                        // Equal bounds leave no range to choose from; this also holds when there
                        // is no form, since both bounds are then null.
                        if (minInputValue == maxInputValue) ChangeCreditLimitViewModel.AvailabilityValue.WaitingDecision(
                            null
                        )
                        else ChangeCreditLimitViewModel.AvailabilityValue.Available
                    } else ChangeCreditLimitViewModel.AvailabilityValue.Available
                }
                else ChangeCreditLimitViewModel.AvailabilityValue.WaitingDecision(
                    null
                )
        }

        if (result.status == Result.Status.ERROR) {
            // An ERROR result without an error throws, leaving the loading flag as it was.
            val error = result.error ?: throw NullPointerException()

            loadingState.value = false
            errorEvent.value = error
        }
    }
}
