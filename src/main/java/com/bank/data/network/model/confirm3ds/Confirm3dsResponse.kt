/*
 * Wraps the confirmation payload together with an error list inherited from BaseResponse, and maps
 * the payload to the domain model.
 */
package com.bank.data.network.model.confirm3ds

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.confirm3ds.Confirm3Ds

data class Confirm3dsResponse(
    override val errors: List<ErrorApi>?,
    val data: Confirm3DsData?
) : BaseResponse(), DomainMapper<Confirm3Ds> {

    override fun mapToDomainModel(): Confirm3Ds {
        // When data is null, a Confirm3Ds built from its defaults is returned, so mapping never
        // yields null.
        return data?.mapToDomainModel() ?: Confirm3Ds()
    }
}
