/*
 * Maps the template attached to a payment-repeat response into a TemplateForPaymentRepeat,
 * resolving the operation type before decoding params by that type. Unlike TemplateData, ids, name
 * and picture stay nullable and are passed through unchanged.
 */
package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.domain.model.templates.TemplateForPaymentRepeat
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.templates.TemplateSenderType

data class TemplateForPaymentRepeatData(
    val operationID: Int?,
    var contractID: Int?,
    val operationType: String?,
    val name: String?,
    val picture: String?,
    val params: Map<String, Any>?
): DomainMapper<TemplateForPaymentRepeat> {

    override fun mapToDomainModel(): TemplateForPaymentRepeat {
        // A null type falls back to CDB_IBANK_TRANSFER, but unknown names are not filtered on this
        // path, so valueOf throws.
        val templateOperationType =
            operationType?.let { TemplateOperationType.valueOf(it) } ?: TemplateOperationType.CDB_IBANK_TRANSFER

        // Missing params give the same zero-amount card TransferParams default as TemplateData.
        return TemplateForPaymentRepeat(
            operationID = operationID,
            contractID = contractID,
            operationType = templateOperationType,
            name = name,
            picture = picture,
            params = params?.mapToDomain(templateOperationType) ?: TemplateParams.TransferParams(
                0.0,
                TemplateReceiverType.Card,
                "",
                TemplateSenderType.Card,
                ""
            )
        )
    }
}
