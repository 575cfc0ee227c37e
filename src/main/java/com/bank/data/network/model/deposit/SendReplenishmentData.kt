/*
 * Maps a replenishment call's nullable result into SendReplenishmentDomain unchanged, so a null
 * result stays null.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.SendReplenishmentDomain

data class SendReplenishmentData(
    val result: String?
) : DomainMapper<SendReplenishmentDomain> {
    override fun mapToDomainModel(): SendReplenishmentDomain {
        return SendReplenishmentDomain(
            result
        )
    }
}
