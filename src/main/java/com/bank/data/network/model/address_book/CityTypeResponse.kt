/*
 * Wraps a list of city type records from the network, with any API errors, and maps them to domain
 * city types.
 */
package com.bank.data.network.model.address_book

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.address_book.CityTypeDomain

data class CityTypeResponse(
  override val errors: List<ErrorApi>?,
  val data: List<CityTypeData>?,
) : BaseResponse(), DomainMapper<List<CityTypeDomain>> {

    /**
     * Null data becomes an empty list, so missing data looks like no city types; the errors field
     * is ignored here.
     */
    override fun mapToDomainModel(): List<CityTypeDomain> = data?.map { it.mapToDomainModel() } ?: emptyList()
}
