/*
 * Converts one nullable street type record to a domain StreetType.
 */
package com.bank.data.network.model.address

import com.bank.data.common.DomainMapper
import com.bank.domain.model.address.StreetType

data class StreetTypeData(
    val id: Int?,
    val code: String?,
    val name: String?,
) : DomainMapper<StreetType> {
    /**
     * A null id maps to 0, and a null code or name to an empty string.
     */
    override fun mapToDomainModel() = StreetType(
        id = id ?: 0,
        code = code.orEmpty(),
        name = name.orEmpty(),
    )
}
