/*
 * Wraps a phone-number card lookup reply, with optional data and API errors, and maps it to domain
 * card info.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber

data class P2pGetPaymentCardByPhoneResponse(
    override val errors: List<ErrorApi>?,
    val data: P2pCardInfoByPhoneNumberData?
) : BaseResponse(), DomainMapper<P2pCardInfoByPhoneNumber> {
    override fun mapToDomainModel(): P2pCardInfoByPhoneNumber {
        // Null data maps to a default instance rather than null.
        return data?.mapToDomainModel() ?: P2pCardInfoByPhoneNumber()
    }
}
