/*
 * Wraps the cities response and maps its entries to domain City objects.
 */
package com.bank.data.network.model.address

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.address.City

class CitiesResponse(
    override val errors: List<ErrorApi>?,
    val data: List<CitiesResponseData>?,
) : BaseResponse(), DomainMapper<List<City>> {


    override fun mapToDomainModel(): List<City> {
        // Null data gives an empty list; errors are ignored by this mapping.
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
