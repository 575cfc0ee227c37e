/*
 * Groups credit operations behind one interface, each reporting its outcome as a flow of Result
 * values. Customer credits can be read from the server or from the local Room store. Actions such
 * as opening, renaming or redistributing limits return either Unit or a domain response model.
 */
package com.bank.domain.usecase.credit

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.model.credit.OpenInstallmentDomainData

interface GetCustomerCreditsUseCase {
    fun getCustomerCreditsFromServer(): Flow<Result<InstallmentHeaderItem>>
    fun getCustomerCreditsFromRoom(): Flow<Result<List<CustomerCredit>>>
    fun getActiveTasksFromRoom(): Flow<Result<List<ActiveTaskDomain>>>
    fun openCredit(
        creditContractID: Int,
        typeCode: String,
        mandatoryPaymentAmount: Double,
        startNetAmount: Double,
        operID: String?,
        transactionID: String?,
        email: String
    ): Flow<Result<OpenInstallmentDomainData>>
    fun renameCredit(entityId: String, newNameBase64: String): Flow<Result<Unit>>
    fun getInstallmentModules(amount: Double): Flow<Result<InstallmentModulesObject>>
    /**
     * Takes both new limits for one credit contract in a single call; the result carries no data,
     * so callers act only on its status and error.
     */
    fun redistributeCreditLimits(
        creditContractID: Int, installmentLimit: Double, credCardLimit: Double
    ): Flow<Result<Unit>>
    fun getCreditMarketingInfo(ref: String): Flow<Result<CreditMarketingInfo>>
}
