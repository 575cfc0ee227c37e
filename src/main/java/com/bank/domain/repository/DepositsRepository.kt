/*
 * Declares deposit operations. A server fetch yields Flow<Result<Unit>> and carries no deposit
 * data, so the deposit list is read through the Room flow. Other suspend calls cover products,
 * senders, rates, the calculator, opening, replenishing, withdrawing, prolonging, breaking,
 * renaming, promotions and promo codes. Synchronous methods update deposits and save, clear and
 * read a deposit currency string.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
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

interface DepositsRepository {
    /**
     * Both reads are suspend functions that return a Flow, so a coroutine is needed just to obtain
     * the stream.
     */
    suspend fun getDepositsFromServer(): Flow<Result<Unit>>
    suspend fun getDepositsFromRoom(): Flow<Result<List<DepositsDomain>>>
    suspend fun getDepositsProducts(): Result<List<DepositsProductsDomain>>
    suspend fun getDepoSenders(currencyCode: String): Result<Senders>
    suspend fun getNewIterestRates(): Result<InterestRateDomain>
    suspend fun calculatorModel(productID: String?): Result<CalculatorModelDomain>

    /**
     * isBreak and procentInEndPeriod are Ints, not Booleans, so their accepted values are not
     * fixed by the type.
     */
    suspend fun matchedByCalculatorDeposits(
        currency: String,
        depositLength: Int,
        isBreak: Int,
        procentInEndPeriod: Int,
    ): Result<CalculatorMatchedModelsDomain>

    /**
     * Both destination parameters, plasticID and accountTo, are nullable, while the deposit id,
     * amount and its currency are required.
     */
    suspend fun withdrawAmount(
        contractDepoID: Int, amount: Double,
        currencyAmount: String, plasticID: Int?, accountTo: String?,
    ): Result<Unit>

    suspend fun openNewDeposit(openNewDepositData: OpenNewDepositFields): Result<OpenNewDepositDataDomain>

    /**
     * amount and depositId are nullable here, though withdrawAmount requires both.
     */
    suspend fun sendDepositReplenishment(
        amount: Double?,
        accountFrom: String,
        depositId: Int?,
        currency: String,
        comment: String,
    ): Result<SendReplenishmentDomain>

    /**
     * depositId is a String here but an Int in withdrawAmount and sendDepositReplenishment.
     */
    suspend fun setProlongation(depositId: String, checked: Boolean): Result<SetProlongationDomain>
    suspend fun brokenDeposit(depositId: String): Result<BrokenDepositDomain>
    suspend fun renameDeposit(entityID: String, newNameBase64: String): Result<Unit>

    suspend fun getDepositPromotion(ref: String): Result<CashbackInfoScreen>

    /**
     * Dates are plain strings, so their format is agreed with the implementation rather than
     * enforced by the type.
     */
    suspend fun checkDepoAction(
        depositTypeID: String,
        beginAmount: Double,
        currencyCode: String,
        beginDate: String,
        endDate: String,
        actionCode: String,
    ): Result<CheckActionInfo>

    suspend fun checkPromoCode(checkPromoCodeRequestFields: CheckPromoCodeRequestFields): Result<CheckPromoCodeInfo>
    fun updateDeposits()
    /**
     * These are synchronous, and the currency read is nullable, so callers must handle an absent
     * value.
     */
    fun saveDepositCurrency(currency: String)
    fun clearDepositCurrency()
    fun getDepositCurrency(): String?
}
