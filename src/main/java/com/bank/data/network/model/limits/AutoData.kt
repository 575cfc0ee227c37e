/*
 * Maps a field id and value pair to the domain Auto.
 */
package com.bank.data.network.model.limits

import com.bank.data.common.DomainMapper
import com.bank.domain.model.limits.Auto

data class AutoData(
    val fieldId: String?,
    val fieldValue: String?
): DomainMapper<Auto> {
    override fun mapToDomainModel(): Auto {
        // Both values pass through unchanged, including nulls.
        return Auto(
            fieldId ,
            fieldValue
        )
    }
}
