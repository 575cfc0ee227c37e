/*
 * Wraps the fee reply's optional data and API errors and maps them to a domain Fee.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.p2p.Fee

data class P2pGetFeeResponse(
    val data: P2pFeeRemote?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<Fee> {

    override fun mapToDomainModel(): Fee {
        // Missing data yields a default Fee instead of null.
        return data?.mapToDomainModel() ?: Fee()
    }
}
