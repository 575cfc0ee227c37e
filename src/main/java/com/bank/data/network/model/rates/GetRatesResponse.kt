/*
 * Wraps the rates reply, mapping each GetRatesData entry, in order, to a Rates domain object.
 */
package com.bank.data.network.model.rates

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.rates.Rates

data class GetRatesResponse(
    override val errors: List<ErrorApi>?,
    val data: List<GetRatesData>?
): BaseResponse(), DomainMapper<List<Rates>> {
    /**
     * A null data list yields an empty list.
     */
    override fun mapToDomainModel(): List<Rates> = this.data?.map{ it.mapToDomainModel() } ?: listOf()
}
