package com.bank.domain.usecase.credit

import com.bank.Flow2
import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.model.credit.OpenInstallmentDomainData

interface GetCustomerCreditsUseCase {
    /**
     * Fetches the data from the server, while the two methods below read stored rows.
     */
    fun getCustomerCreditsFromServer(): Flow2<Result<InstallmentHeaderItem>>
    fun getCustomerCreditsFromRoom(): Flow2<Result<List<CustomerCredit>>>
    fun getActiveTasksFromRoom(): Flow2<Result<List<ActiveTaskDomain>>>
    fun openCredit(
        creditContractID: Int,
        typeCode: String,
        mandatoryPaymentAmount: Double,
        startNetAmount: Double,
        operID: String?,
        transactionID: String?,
        email: String
    ): Flow2<Result<OpenInstallmentDomainData>>
    /**
     * The new name is passed already Base64-encoded; encoding it is the caller's job.
     */
    fun renameCredit(entityId: String, newNameBase64: String): Flow2<Result<Unit>>
    fun getInstallmentModules(amount: Double): Flow2<Result<InstallmentModulesObject>>
    /**
     * Sets the installment limit and the card limit together for one credit contract.
     */
    fun redistributeCreditLimits(
        creditContractID: Int, installmentLimit: Double, credCardLimit: Double
    ): Flow2<Result<Unit>>
    /**
     * The ref value selects which marketing info is returned.
     */
    fun getCreditMarketingInfo(ref: String): Flow2<Result<CreditMarketingInfo>>
}
