/*
 * Maps a step's index and fields to the domain model, converting each field in order; a null index
 * or null fields pass through unchanged.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.MultiCheckStep

data class MultiCheckStepData(
    val index: Int?,
    val fields: List<MultiCheckFieldData>?
) : DomainMapper<MultiCheckStep> {
    override fun mapToDomainModel() = MultiCheckStep(
        index = index,
        fields = fields?.map { it.mapToDomainModel() }
    )
}
