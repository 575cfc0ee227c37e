/*
 * Wraps a list of district records from the network, with any API errors, and maps them to domain
 * districts.
 */
package com.bank.data.network.model.address_book

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.address_book.DistrictDomain

data class DistrictResponse(
  override val errors: List<ErrorApi>?,
  val data: List<DistrictData>?,
) : BaseResponse(), DomainMapper<List<DistrictDomain>> {

    /**
     * Null data maps to an empty list, so missing data looks like no districts; errors are not
     * checked here.
     */
    override fun mapToDomainModel(): List<DistrictDomain> = data?.map { it.mapToDomainModel() } ?: emptyList()
}
