/*
 * Turns a network fee quote into the domain Fee.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.domain.model.p2p.Fee

data class P2pFeeRemote(
    val value: String?,
    val nameReceiver: String?,
    val fee: Double?,
    val feeTextLocal: String?,
    val currencyValue: String?
) : DomainMapper<Fee> {
    /**
     * Null strings become empty and a null fee becomes 0.0, e.g. value "10" with all else null
     * gives Fee("10", "", 0.0, "", "").
     */
    override fun mapToDomainModel(): Fee = Fee(
        value.orEmpty(),
        nameReceiver.orEmpty(),
        fee ?: 0.0,
        feeTextLocal.orEmpty(),
        currencyValue.orEmpty()
    )
}
