/*
 * Holds one district record from the network layer and maps it to the domain model.
 */
package com.bank.data.network.model.address_book

import com.bank.data.common.DomainMapper
import com.bank.domain.model.address_book.DistrictDomain

data class DistrictData(
  val code: String,
  val id: Int,
  val name: String,
  val stateId: Int,
) : DomainMapper<DistrictDomain> {
    /**
     * Copies all four fields unchanged, keeping stateId as the link to its state.
     */
    override fun mapToDomainModel(): DistrictDomain =
        DistrictDomain(
            code = code,
            id = id,
            name = name,
            stateId = stateId
        )
}
