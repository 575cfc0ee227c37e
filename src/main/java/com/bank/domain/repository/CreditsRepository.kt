/*
 * Declares installment and credit operations: Flow streams that read from the server and from
 * Room, plus suspend calls for limit changes, opening and paying installments, marketing info,
 * models and renaming. Every result is wrapped in Result.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.ChangeCreditLimitDown
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.model.credit.OpenInstallmentDomainData
import com.bank.domain.model.credit.PayCredit

interface CreditsRepository {

    // Инстолменты
    fun getCustomerCreditsFromServer(): Flow<Result<InstallmentHeaderItem>>
    /**
     * Like the server read above, this is a plain function returning a Flow rather than a suspend
     * call.
     */
    fun getActiveTasksFromRoom(): Flow<Result<List<ActiveTaskDomain>>>
    /**
     * contractCreditId is an Int and amount a Double, whereas payCredit passes its id and amount
     * as strings.
     */
    suspend fun changeCreditLimitDown(contractCreditId: Int, amount: Double): Result<ChangeCreditLimitDown>
    /**
     * Only operID and transactionID are nullable; email is required.
     */
    suspend fun openCredit(
        creditContractID: Int,
        typeCode: String,
        mandatoryPaymentAmount: Double,
        startNetAmount: Double,
        operID: String?,
        transactionID: String?,
        email: String,
    ): Result<OpenInstallmentDomainData>

    suspend fun payCredit(
        creditId: String,
        from: String,
        amount: String,
        currency: String,
    ): Result<PayCredit>

    // Кредиты
    fun getCustomerCreditsFromRoom(): Flow<Result<List<CustomerCredit>>>

    suspend fun getCreditMarketingInfo(ref: String): Result<CreditMarketingInfo>
    suspend fun getInstallmentModels(amount: Double): Result<InstallmentModulesObject>
    /**
     * Takes the new name as newNameBase64, the same shape as renameDeposit.
     */
    suspend fun renameCredit(entityId: String, newNameBase64: String): Result<Unit>

    // Для переноса между кредитными продуктами
    suspend fun redistributeCreditLimits(creditContractID: Int, installmentLimit: Double, credCardLimit: Double): Result<Unit>

}
