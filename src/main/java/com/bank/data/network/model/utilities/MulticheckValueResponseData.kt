/*
 * Maps one value to the domain model; the id is non-nullable, and a null name is replaced through
 * orEmpty.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.MulticheckAutoValue

data class MulticheckValueResponseData(
    val id: String,
    val name: String?
) : DomainMapper<MulticheckAutoValue> {
    override fun mapToDomainModel() = MulticheckAutoValue(
        id = id,
        name = name.orEmpty()
    )
}
