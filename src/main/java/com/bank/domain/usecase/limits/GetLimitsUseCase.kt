/*
 * Declares two result flows: the exchange limits for a screen issue, and the detail screen of one
 * limit by reference.
 */
package com.bank.domain.usecase.limits

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.limits.GovExchangeLimit
import kotlinx.coroutines.flow.Flow

interface GetLimitsUseCase {

    operator fun invoke(screenIssue: String): Flow<Result<List<GovExchangeLimit>>>
    fun getLimitDetails(ref: String): Flow<Result<CashbackInfoScreen>>
}
