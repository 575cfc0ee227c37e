package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.limits.GovExchangeLimit
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.limits.GetLimitsUseCase
import kotlinx.coroutines.launch

internal class NbuLimitsViewModel(
    val limitUseCase: GetLimitsUseCase,
    val sharedEventRepository: SharedEventRepository
) : ViewModel() {
    /**
     * One-shot events, so observers are not re-delivered the old results.
     */
    val limitsResult = LiveEvent<Result<List<GovExchangeLimit>>>()
    val cashbackResult = LiveEvent<Result<CashbackInfoScreen>>()

    /**
     * Loads the limits shown for [screenIssue]; every result, loading and errors included, goes
     * to limitsResult.
     */
    fun loadNbuLimits(screenIssue: String) {
        viewModelScope.launch {
            limitUseCase(screenIssue).collect { limitsResult.value = it }
        }
    }

    /**
     * Loads the details of the limit named by [ref]; every result goes to cashbackResult.
     */
    fun loadLimitDetails(ref: String) {
        viewModelScope.launch {
            limitUseCase.getLimitDetails(ref).collect { cashbackResult.value = it }
        }
    }
}
