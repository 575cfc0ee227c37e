/*
 * Recalculates the deposits screen balance each time rates arrive. A successful rates result is
 * stored in the view model, and the USD and EUR sale rates are read from the "nbuRateList" group.
 * Active deposits are then summed into one converted total and into per-currency amounts. The
 * result replaces balanceState and republishes depositItems with the current showCoins flag.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.deposits.isStatusActive
import com.bank.domain.model.rates.Item

class DepositsExchangeRatesUpdate(
    private val viewModel: DepositsViewModel
) {

    suspend fun update() {
        // Suspends while the flow is collected. Every SUCCESS emission redoes the whole
        // calculation, and other statuses change nothing.
        viewModel.ratesUseCase("allRates").collect { ratesResult ->
            if (ratesResult.status == Result.Status.LOADING) {
                val loadingData = ratesResult.data
            }
            if (ratesResult.status == Result.Status.SUCCESS) {
                // A SUCCESS result must carry data, because a null here throws.
                val responseData = ratesResult.data!!
                viewModel.rates.value = responseData

                var usdExchangeRate: Double = 0.0
                var eurExchangeRate: Double = 0.0

                viewModel.rates.value?.let { list ->
                    if (list.isNotEmpty()) {
                        // Without an "nbuRateList" group this list is empty, so both rates stay at
                        // 0.0.
                        val ratesList: List<Item> = list.find { rate ->
                            rate.type == "nbuRateList"
                        }?.items ?: listOf()

                        // Берутся только элементы после последнего элемента с пустым заголовком
                        val correctRatesList: List<Item> = ratesList.asSequence()
                            .drop(ratesList.indexOfLast { it.title.isEmpty() } + 1)
                            .toList()

                        // With no empty title, indexOfLast gives -1 and nothing is dropped. Titles
                        // "", "USD", "", "EUR" give 2, which leaves only "EUR".
                        if (correctRatesList.isNotEmpty()) {
                            // A missing USD or EUR entry leaves that rate at 0.0, so deposits in
                            // that currency add nothing to the total.
                            usdExchangeRate = correctRatesList.find { it.title == "USD" }?.sale?.parseDoubleOrZero() ?: 0.0
                            eurExchangeRate = correctRatesList.find { it.title == "EUR" }?.sale?.parseDoubleOrZero() ?: 0.0
                        }

                    }
                }

                val activeDeposits = viewModel.deposits.filter { it.isStatusActive() }

                if (activeDeposits.isNotEmpty()) {
                    var totalBalance = 0.0

                    var uahCoins = 0.0
                    var usdCoins = 0.0
                    var eurCoins = 0.0

                    // UAH amounts are added at face value, while USD and EUR amounts are
                    // multiplied by their sale rate: 100 USD at 40.5 adds 4050.0. The per-currency
                    // sums keep the raw amounts, and deposits in other currency codes are skipped.
                    activeDeposits.filter { it.monetaryValues?.currencyCode == "UAH" }.forEach { depositsDomain ->
                        totalBalance += depositsDomain.monetaryValues?.restAmount ?: 0.0
                        uahCoins += depositsDomain.monetaryValues?.restAmount ?: 0.0
                    }
                    activeDeposits.filter { it.monetaryValues?.currencyCode == "USD" }.forEach { depositsDomain ->
                        totalBalance += depositsDomain.monetaryValues?.let { it.restAmount * usdExchangeRate } ?: 0.0
                        usdCoins += depositsDomain.monetaryValues?.restAmount ?: 0.0
                    }
                    activeDeposits.filter { it.monetaryValues?.currencyCode == "EUR" }.forEach { depositsDomain ->
                        totalBalance += depositsDomain.monetaryValues?.let { it.restAmount * eurExchangeRate } ?: 0.0
                        eurCoins += depositsDomain.monetaryValues?.restAmount ?: 0.0
                    }

                    val coinsMap = linkedMapOf(
                        "UAH" to uahCoins,
                        "USD" to usdCoins,
                        "EUR" to eurCoins
                    )

                    viewModel.balanceState = DepositsViewModel.BalanceState(
                        balance = totalBalance,
                        showCoins = viewModel.showCoins,
                        coinsMap = coinsMap
                    )
                } else {
                    // With no active deposits, coinsMap is left to the constructor's default.
                    viewModel.balanceState = DepositsViewModel.BalanceState(balance = 0.0, showCoins = viewModel.showCoins)
                }

                viewModel.depositItems.value = viewModel.deposits.map { it.copy().apply { showCoins = viewModel.showCoins } }
            }
        }
    }
}
