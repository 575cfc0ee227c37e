/*
 * Holds the fee result and value from a top-up response and passes both unchanged into the domain
 * Fee.
 */
package com.bank.data.network.model.topupcardoraccount

import com.bank.data.common.DomainMapper
import com.bank.domain.model.topupcardsandaccounts.Fee

data class TopUpCardOrAccountFeeData(
    val result: String?,
    val value: String?
) : DomainMapper<Fee> {


    override fun mapToDomainModel(): Fee {
        return Fee(result, value)
    }
}
