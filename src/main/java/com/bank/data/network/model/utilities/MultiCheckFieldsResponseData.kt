/*
 * Maps a nullable list of field responses to the domain model, converting each entry in order; a
 * null list stays null.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.MulticheckAutoFields

data class MultiCheckFieldsResponseData(
    val fields: List<MulticheckFieldResponseData>?
) : DomainMapper<MulticheckAutoFields> {
    override fun mapToDomainModel() = MulticheckAutoFields(
        fields = fields?.map { it.mapToDomainModel() }
    )
}
