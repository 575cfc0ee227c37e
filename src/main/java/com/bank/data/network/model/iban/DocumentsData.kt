/*
 * Maps a document group, and its nested field descriptions, into the Documents domain model.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.domain.model.iban.Documents

data class DocumentsData(
    val type: String?,

    val name: String?,

    val order: Int?,

    val data: List<DocumentsInfoData>?
): DomainMapper<Documents> {

    override fun mapToDomainModel(): Documents {
        // Null strings become "", a missing order becomes 0, and a null field list becomes an
        // empty list, so the domain model holds no nulls.
        return Documents(
            type = type.orEmpty(),
            name = name.orEmpty(),
            order = order ?: 0,
            data = data?.map { it.mapToDomainModel() }.orEmpty()
        )
    }

}
