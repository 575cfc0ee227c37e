/*
 * Network model for a field id and value pair; mapToDomainModel copies both unchanged, nulls
 * included, into the domain Auto.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.opencreditcard.Auto

data class AutoData(
    val fieldId: String?,
    val fieldValue: String?
) : DomainMapper<Auto> {

    override fun mapToDomainModel(): Auto {
        return Auto(
            fieldId = fieldId,
            fieldValue = fieldValue
        )
    }
}
