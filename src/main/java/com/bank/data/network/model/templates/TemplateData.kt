/*
 * Turns one network template record, where any field may be absent, into a domain Template with
 * fixed defaults for the gaps; params are decoded by operation type, so the type is resolved
 * first.
 */
package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.templates.TemplateSenderType

data class TemplateData(
    val id: String?,
    val name: String?,
    val operationType: String?,
    val picture: String?,
    val params: Map<String, Any>?,
    val order: Int?,
    val operationName: String?,
    val pictureUrl: String?
): DomainMapper<Template> {

    override fun mapToDomainModel(): Template {
        // Null means CDB_IBANK_TRANSFER; an unknown name makes valueOf throw, so
        // TemplateResponseData drops such records before mapping.
        val templateOperationType =
            operationType?.let { TemplateOperationType.valueOf(it) } ?: TemplateOperationType.CDB_IBANK_TRANSFER

        // Missing params give a zero-amount card-to-card TransferParams whatever the type; picture
        // fills both imgRef and picture.
        return Template(
            id = id ?: "null",
            operationType = templateOperationType,
            name = name ?: "",
            imgRef = picture.orEmpty(),
            params = params?.mapToDomain(templateOperationType) ?: TemplateParams.TransferParams(
                0.0,
                TemplateReceiverType.Card,
                "",
                TemplateSenderType.Card,
                ""
            ),
            order = order ?: 0,
            operationName = operationName ?: "",
            picture = picture.orEmpty(),
            pictureUrl = pictureUrl
        )
    }
}
