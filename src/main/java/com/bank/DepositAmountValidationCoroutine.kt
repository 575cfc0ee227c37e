/*
 * Runs with the deposit view model as receiver. It collects debounced amounts from
 * Queue(sourcesState) and stores each amount. It then publishes one of three navigateEvent items
 * depending on where that amount falls.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/** Checks each entered amount, after an 800 ms pause, against the deposit's replenishment limits. */
@OptIn(kotlinx.coroutines.FlowPreview::class)
internal suspend fun validateDepositAmount(viewModel: DepositServiceViewModel) {
    with(viewModel) {
        Queue(sourcesState)
            .debounce(800)
            .collectLatest { inputAmount ->
                amount = inputAmount

                // While depositEventLive holds no replenishment item, nothing is checked or
                // published, but amount still keeps the input.
                depositEventLive.value?.replenishmentItem?.let { replenishmentItem ->
                    val minAmount = replenishmentItem.minimumAmount
                    when {
                        // The minimum is checked first, so an input below it always reports the
                        // minimum, even when the upper limit is smaller.
                        inputAmount < minAmount -> {
                            navigateEvent.value = DepositServiceViewModel.DepositSourceItem.CurrencyAmountItem(
                                replenishmentItem.minimumAmount,
                                depositEventLive.value?.monetaryValues?.currencyCode.orEmpty()
                            )
                            // Clearing amount keeps a rejected value from being held as the
                            // current amount.
                            amount = null
                        }
                        // The upper limit is maximumAmount minus restAmount; e.g. a maximum of
                        // 10000 with a rest of 2500 rejects anything above 7500, and 7500 is the
                        // value the item carries.
                        inputAmount > replenishmentItem.maximumAmount - replenishmentItem.restAmount -> {
                            navigateEvent.value = DepositServiceViewModel.DepositSourceItem.CurrencyBalanceItem(
                                replenishmentItem.maximumAmount - replenishmentItem.restAmount,
                                depositEventLive.value?.monetaryValues?.currencyCode.orEmpty()
                            )
                            amount = null
                        }
                        else -> {
                            replenishmentItem.minimumAmount
                            replenishmentItem.maximumAmount
                            depositEventLive.value?.isExchange
                            // An amount passing both checks publishes HeaderItem(0).
                            navigateEvent.value = DepositServiceViewModel.DepositSourceItem.HeaderItem(0)
                        }
                    }
                }
            }
    }
}
