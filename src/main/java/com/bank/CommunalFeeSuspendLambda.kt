/*
 * Recomputes the communal fee whenever the selected pay-from source emits and flags whether amount
 * plus fee exceeds that source's balance. Each emission is mapped to an account number and passed
 * to the use case's fee flow. The collector then publishes every result.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

suspend fun collectCommunalFee(viewModel: UtilitiesPayViewModel) {

    viewModel.sharedFlowState
        .transformLatest { account ->
            val communalAccountForFeeCalculation = viewModel.checkData.communalAccountForFeeCalculation?: ""
            // Cards use their id and accounts their IBAN. Any other source type falls to the else
            // branch.
            val accountNumber = when(account) {
                is Card -> account.id
                is Account -> account.iban
                else -> ""
            }

            // emitAll relays the fee flow, and transformLatest cancels it as soon as a newer
            // source arrives.
            emitAll(
                viewModel.utilityUseCase.getTotalFee(
                    communalAccountForFeeCalculation,
                    accountNumber,
                    viewModel.selectedAmount
                )
            )

        }
        .collect { result ->
            viewModel.feeState.value = result

            if (result.status == Result.Status.SUCCESS) {
                // A null fee counts as zero. For example, an amount of 100.0 plus a fee of 2.5
                // gives 102.5, which sets boolState true against a balance of 100.0.
                val amount = viewModel.selectedAmount + (result.data ?: 0.0)
                // Fee plus amount exceeding the selected source's balance
                viewModel.boolState.value = amount > viewModel.sharedFlowState.value
                    .run {
                        when (this) {
                            is Card -> this.balances.amount
                            is Account -> this.balances.amount
                            else -> 0.0
                        }
                    }
            }
        }
}
