package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.limits.GovExchangeLimit
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.limits.GetLimitsUseCase

internal class NbuLimitsViewModel(
    val limitUseCase: GetLimitsUseCase,
    val sharedEventRepository: SharedEventRepository
) : ViewModel() {
    /**
     * One-shot events, so observers are not re-delivered the old results.
     */
    val limitsResult = LiveEvent<Result<List<GovExchangeLimit>>>()
    val cashbackResult = LiveEvent<Result<CashbackInfoScreen>>()
}
