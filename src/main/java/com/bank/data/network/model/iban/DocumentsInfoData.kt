/*
 * Maps one document field description, with its type, regex, hint, name, order and required flag,
 * into DocumentsInfo.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.domain.model.iban.DocumentsInfo

data class DocumentsInfoData(
    val fieldtype: String?,

    val regex: String?,

    val hint: String?,

    val name: String?,

    val order: Int? = null,

    val required: Boolean?
): DomainMapper<DocumentsInfo> {

    override fun mapToDomainModel(): DocumentsInfo {
        // A missing required flag maps to false, so the field counts as optional. An order left at
        // its null default maps to 0.
        return DocumentsInfo(
            fieldtype = fieldtype.orEmpty(),
            regex = regex.orEmpty(),
            hint = hint.orEmpty(),
            name = name.orEmpty(),
            order = order ?: 0,
            isRequired = required ?: false
        )
    }

}
