/*
 * Maps a list of document field descriptions for a government payment into domain models.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.domain.model.iban.DocumentsInfo

data class GovernmentPayData(
    val data: List<DocumentsInfoData>?,
): DomainMapper<List<DocumentsInfo>?> {

    override fun mapToDomainModel(): List<DocumentsInfo>? {
        // A null list stays null here rather than becoming empty, so callers must handle null.
        return data?.map { it.mapToDomainModel() }
    }

}
