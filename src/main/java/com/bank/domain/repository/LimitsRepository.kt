/*
 * Declares an exchange limit lookup by screenIssue and a limit details lookup by ref. The details
 * call returns the same CashbackInfoScreen type as the cash credit and deposit screens.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.limits.GovExchangeLimit

interface LimitsRepository {
    suspend fun getExchangeLimits(screenIssue: String): Result<List<GovExchangeLimit>>

    suspend fun getLimitDetails(ref: String): Result<CashbackInfoScreen>
}
