/*
 * Pairs the API error list with an optional replenishment payload, and maps to the domain through
 * that payload.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.SendReplenishmentDomain

data class SendReplenishmentResponse(
    override val errors: List<ErrorApi>?,
    val data: SendReplenishmentData?
) : BaseResponse(), DomainMapper<SendReplenishmentDomain> {
    /**
     * A null data gives SendReplenishmentDomain with an empty string, and errors play no part in
     * the mapping.
     */
    override fun mapToDomainModel(): SendReplenishmentDomain =
        data?.mapToDomainModel() ?: SendReplenishmentDomain("")
}
