/*
 * Turns a nullable network record of a last IBAN payment into the domain IbanLastPaymentInfo, so
 * domain code gets no nulls.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.domain.model.iban.IbanLastPaymentInfo

data class IbanLastPaymentInfoData(
    val compoundDocumentId: Int?,
    val operationId: Int?,
    val docDate: String?,
    val description: String?,
    val mfo: String?,
    val mfoName: String?,
    val iban: String?,
    val okpo: String?,
    val customerName: String?
) : DomainMapper<IbanLastPaymentInfo> {
    override fun mapToDomainModel(): IbanLastPaymentInfo {
        // Missing ids become 0 and missing text becomes an empty string. For example, a record
        // with only iban set maps to both ids 0, that iban, and six empty strings.
        return IbanLastPaymentInfo(
            compoundDocumentId = compoundDocumentId ?: 0,
            operationId = operationId ?: 0,
            docDate = docDate.orEmpty(),
            description = description.orEmpty(),
            mfo = mfo.orEmpty(),
            mfoName = mfoName.orEmpty(),
            iban = iban.orEmpty(),
            okpo = okpo.orEmpty(),
            customerName = customerName.orEmpty()
        )
    }
}
