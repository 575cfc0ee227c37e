/*
 * Maps a field code and its value responses to the domain field, converting each value through its
 * own mapper.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.MulticheckAutoField

data class MulticheckFieldResponseData(
    val code: String?,
    val values: List<MulticheckValueResponseData>?
) : DomainMapper<MulticheckAutoField> {
    /**
     * A null values list stays null rather than becoming empty.
     */
    override fun mapToDomainModel() = MulticheckAutoField(
        code = code,
        values = values?.map { it.mapToDomainModel() }
    )
}
