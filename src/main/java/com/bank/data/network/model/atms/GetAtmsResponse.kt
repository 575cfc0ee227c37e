/*
 * Wraps an ATM list response together with its API errors and turns the payload into domain Atms
 * objects.
 */
package com.bank.data.network.model.atms

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.atms.Atms

data class GetAtmsResponse(
    override val errors: List<ErrorApi>?,
    val data: List<GetAtmsData>?,
) : BaseResponse(), DomainMapper<List<Atms>> {
    /**
     * A null data list gives an empty list, never null.
     */
    override fun mapToDomainModel(): List<Atms> = data?.map { it.mapToDomainModel() } ?: emptyList()
}
