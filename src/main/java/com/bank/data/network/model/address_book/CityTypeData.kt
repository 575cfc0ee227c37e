/*
 * Holds one city type record from the network layer and converts it to the domain model.
 */
package com.bank.data.network.model.address_book

import com.bank.data.common.DomainMapper
import com.bank.domain.model.address_book.CityTypeDomain

data class CityTypeData(
    val code: String,
    val id: Int,
    val name: String,
) : DomainMapper<CityTypeDomain> {
    /**
     * Copies code, id and name across unchanged.
     */
    override fun mapToDomainModel(): CityTypeDomain =
        CityTypeDomain(
            code = code,
            id = id,
            name = name
        )
}
