/*
 * Response for an opened installment that exposes API errors and maps its payload to domain data.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.credit.OpenInstallmentDomainData

data class OpenInstallmentResponse(
    val data: OpenInstallmentData,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<OpenInstallmentDomainData> {
    override fun mapToDomainModel(): OpenInstallmentDomainData {
        // Passes contractLoanID and operationID by position, so their order must match the domain
        // constructor.
        return OpenInstallmentDomainData(
            data.contractLoanID,
            data.operationID
        )
    }
}
