/*
 * Declares the cashback operations offered to the domain layer. These cover loyalty info,
 * statements, category listing and selection, charity subscription, info details, periods, and
 * withdrawal. Every method returns a Flow of Result for the caller to collect.
 */
package com.bank.domain.usecase.cashback

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashback.CashbackStatement
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.model.cashback.WithdrawDomain

interface CashBackUseCase {
    fun getLoyaltyInfo(): Flow<Result<LoyaltyInfo>>
    fun getCashbackStatements(): Flow<Result<List<CashbackStatement>>>
    /**
     * accrualCode may be null, but programCode must always be given.
     */
    fun getCategories(accrualCode: String?, programCode: String): Flow<Result<List<CashBackCategoryDomain>>>
    fun subscribeCharityCategory(catId: String): Flow<Result<Unit>>
    fun setCashBackCategories(categories: List<CashBackCategoryDomain>): Flow<Result<Unit>>
    fun getInfoDetails(ref: String): Flow<Result<CashbackInfoScreen>>
    fun getPeriods(endDate: String?, currentDate: String, startOfMonthDate: String): Flow<Result<List<PeriodCategory>>>
    /**
     * Takes the same three arguments as commitCashbackWithDraw, so the values used to look up the
     * fee can be passed on unchanged. This call returns a WithdrawDomain, while the commit returns
     * only Unit.
     */
    fun getWithdrawFee(plasticID: Int?, account: String?, amount: Double): Flow<Result<WithdrawDomain>>
    fun commitCashbackWithDraw(plasticID: Int?, account: String?, amount: Double): Flow<Result<Unit>>
}
