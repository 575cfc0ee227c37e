/*
 * Declares the deposit operations that callers use: product and calculator lookups, opening,
 * renaming, replenishing, withdrawing, breaking and prolonging deposits, promo and action checks,
 * senders and interest rates. Most operations return a Flow of Result, so callers must collect it
 * to see an outcome. The selected deposit currency is handled through three plain calls. Deposit
 * lists come through two suspend methods and an update call that returns nothing.
 */
package com.bank.domain.usecase.deposits

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.BrokenDepositDomain
import com.bank.domain.model.deposits.CalculatorMatchedModelsDomain
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.CheckActionInfo
import com.bank.domain.model.deposits.CheckPromoCodeInfo
import com.bank.domain.model.deposits.CheckPromoCodeRequestFields
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.deposits.InterestRateDomain
import com.bank.domain.model.deposits.OpenNewDepositDataDomain
import com.bank.domain.model.deposits.OpenNewDepositFields
import com.bank.domain.model.deposits.SendReplenishmentDomain
import com.bank.domain.model.deposits.SetProlongationDomain
import com.bank.domain.model.p2p.Senders
import kotlinx.coroutines.flow.Flow

interface DepositsUseCase {
    fun getDepositsProducts(): Flow<Result<List<DepositsProductsDomain>>>
    /**
     * productID defaults to null, so callers may ask for options without naming a product.
     */
    fun getCalculatorOptipns(productID: String? = null): Flow<Result<CalculatorModelDomain>>
    fun getDepositPromotion(ref: String): Flow<Result<CashbackInfoScreen>>
    fun setProlongation(depositId: String, checked: Boolean): Flow<Result<SetProlongationDomain>>
    fun brokenDeposit(depositId: String): Flow<Result<BrokenDepositDomain>>
    fun renameDeposit(entityID: String, newNameBase64: String): Flow<Result<Unit>>
    /**
     * amount and depositId are nullable here, while withdrawAmount requires its amount and
     * contract id.
     */
    fun sendDepositReplenishment(
        amount: Double?, accountFrom: String, depositId: Int?, currency: String, comment: String
    ): Flow<Result<SendReplenishmentDomain>>

    fun withdrawAmount(
        contractDepoID: Int,
        amount: Double,
        currencyAmount: String,
        plasticID: Int?,
        accountTo: String?
    ): Flow<Result<Unit>>

    fun openDeposit(openNewDepositData: OpenNewDepositFields): Flow<Result<OpenNewDepositDataDomain>>
    /**
     * isBreak and percentInEndPeriod are Int values, not Boolean.
     */
    fun getFilteredDepositProducts(
        currency: String, depositLength: Int, isBreak: Int, percentInEndPeriod: Int
    ): Flow<Result<CalculatorMatchedModelsDomain>>

    fun checkDepoAction(
        depositTypeID: String,
        beginAmount: Double,
        currencyCode: String,
        beginDate: String,
        endDate: String,
        actionCode: String
    ): Flow<Result<CheckActionInfo>>
    fun checkPromoCode(checkPromoCodeRequestFields: CheckPromoCodeRequestFields): Flow<Result<CheckPromoCodeInfo>>

    fun clearDepositCurrency()
    fun saveDepositCurrency(currency: String)
    /**
     * The return type is nullable, so callers must handle the case where no currency is saved.
     */
    fun getDepositCurrency(): String?
    fun getDepoSenders(currencyCode: String): Flow<Result<Senders?>>
    /**
     * Both loaders are suspend functions that also return a Flow, so they must be called from a
     * coroutine before the result can be collected.
     */
    suspend fun getDepositsFromServer(): Flow<Result<Unit>>
    suspend fun getDepositsFromRoom(): Flow<Result<List<DepositsDomain>>>
    /**
     * Returns nothing, so callers get no result or error from this call.
     */
    fun updateDeposits()
    fun getInterestRates(): Flow<Result<InterestRateDomain>>
}
