/*
 * Wraps a list of city records from the network, plus any API errors, and maps the records to
 * domain cities.
 */
package com.bank.data.network.model.address_book

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.address_book.CityDomain

data class CityResponse(
  override val errors: List<ErrorApi>?,
  val data: List<CityData>?,
) : BaseResponse(), DomainMapper<List<CityDomain>> {

    /**
     * A null list yields an empty list, so missing data and zero cities look the same; errors are
     * not read here.
     */
    override fun mapToDomainModel(): List<CityDomain> = data?.map { it.mapToDomainModel() } ?: emptyList()
}
