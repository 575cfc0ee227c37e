/*
 * Declares cashback operations as suspend calls returning Result. They cover info and loyalty
 * screens, accrual periods, reading and writing categories, statements, withdrawal and charity
 * subscription.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashback.CashbackStatement
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.model.cashback.WithdrawDomain

interface CashBackRepository {
    suspend fun getInfoDetails(ref: String): Result<CashbackInfoScreen>

    suspend fun getLoyaltyInfo(): Result<LoyaltyInfo>

    /**
     * endDate may be null, while currentDate and startOfMonthDate are required strings.
     */
    suspend fun getPeriods(endDate: String?, currentDate: String, startOfMonthDate: String): Result<List<PeriodCategory>>

    suspend fun getCategories(accrualCode: String?, programCode: String): Result<List<CashBackCategoryDomain>>

    suspend fun setCategories(categories: List<CashBackCategoryDomain>): Result<Unit>

    suspend fun getCashbackStatements(): Result<List<CashbackStatement>>

    /**
     * Takes the same three arguments as commitCashbackWithdraw, but returns WithdrawDomain instead
     * of Unit; plasticID and account may be null.
     */
    suspend fun withdrawCashbackFee(plasticID: Int?, account: String?, amount: Double): Result<WithdrawDomain>

    suspend fun commitCashbackWithdraw(plasticID: Int?, account: String?, amount: Double): Result<Unit>

    suspend fun subscribeCharityCategory(categoryId: String): Result<Unit>
}
