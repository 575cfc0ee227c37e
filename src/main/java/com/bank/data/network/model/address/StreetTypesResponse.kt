/*
 * Wraps the street types response and maps each StreetTypeData entry to a domain StreetType
 * through that entry's own mapper.
 */
package com.bank.data.network.model.address

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.address.StreetType

class StreetTypesResponse(
    val data: List<StreetTypeData>?,
    override val errors: List<ErrorApi>?,
) : BaseResponse(), DomainMapper<List<StreetType>> {

    override fun mapToDomainModel(): List<StreetType> {
        // Null data gives an empty list; errors are left unread.
        return data?.map {
            it.mapToDomainModel()
        } ?: emptyList()
    }
}
