/*
 * Holds one city record from the network layer and turns it into the domain model.
 */
package com.bank.data.network.model.address_book

import com.bank.data.common.DomainMapper
import com.bank.domain.model.address_book.CityDomain

data class CityData(
  val cityTypeId: Int,
  val code: String,
  val id: Int,
  val name: String,
  val postIndex: String,
  val regionId: Int,
  val stateId: Int,
) : DomainMapper<CityDomain> {
    /**
     * Copies all seven fields unchanged, with no checks, defaults or conversion of the codes or
     * ids.
     */
    override fun mapToDomainModel(): CityDomain =
        CityDomain(
            cityTypeId = cityTypeId,
            code = code,
            id = id,
            name = name,
            postIndex = postIndex,
            regionId = regionId,
            stateId = stateId
        )
}
