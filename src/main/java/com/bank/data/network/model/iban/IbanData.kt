/*
 * Turns an IBAN lookup response, whose fields may be missing, into the domain Iban by filling
 * absent values with defaults; nested objects and lists convert through their own
 * mapToDomainModel.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.utilities.UtilityAccountFieldSetData
import com.bank.domain.model.iban.Iban

data class IbanData(
    val result: String?,
    val status: Int?,
    val isValid: Boolean?,
    val receiverBankMFO: String?,
    val receiverBankName: String?,
    val receiverCode: String?,
    val receiverName: String?,
    val isNeedActualPayeeEquals: Boolean?,
    val fact_receiver: FactReceiverData?,
    val documents: List<DocumentsData> = emptyList(),
    val isGovernmentPay: Boolean?,
    val government_documents: List<DocumentsData>?,
    val government_pay: GovernmentPayData?,
    val structuredDescriptionFieldSets: List<UtilityAccountFieldSetData>?,
    val isStructuredDescription: Boolean,
    val isForeignCurrency: Boolean?,
    val isInstantPaymentAvailable: Boolean?
) : DomainMapper<Iban> {
    /**
     * Missing strings become "", a missing status becomes 0 and missing flags become false, except
     * isNeedActualPayeeEquals, which becomes true; absent nested objects and lists other than
     * documents stay null.
     */
    override fun mapToDomainModel(): Iban {
        // Arguments are positional, so their order must match the Iban constructor, where swapping
        // two same-typed values would still compile.
        return Iban(
            result.orEmpty(),
            status ?: 0,
            isValid ?: false,
            receiverBankMFO.orEmpty(),
            receiverBankName.orEmpty(),
            receiverCode.orEmpty(),
            receiverName.orEmpty(),
            isNeedActualPayeeEquals ?: true,
            fact_receiver?.mapToDomainModel(),
            documents.map(DocumentsData::mapToDomainModel),
            isGovernmentPay ?: false,
            government_documents?.map(DocumentsData::mapToDomainModel),
            government_pay?.mapToDomainModel(),
            structuredDescriptionFieldSets?.map(UtilityAccountFieldSetData::mapToDomainModel),
            isStructuredDescription,
            isForeignCurrency ?: false,
            isInstantPaymentAvailable ?: false
        )
    }
}
