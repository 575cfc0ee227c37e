/*
 * Turns phone-number card lookup data into the domain model, replacing nulls with defaults.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import com.bank.domain.model.p2p.PaymentCard
import com.bank.domain.model.p2p.VisaAlias

data class P2pCardInfoByPhoneNumberData(
    val result: String?,
    val step: String?,
    val payment_card: PaymentCardData?,
    val visaAlias: VisaAliasData?
) : DomainMapper<P2pCardInfoByPhoneNumber> {
    /**
     * Null strings become empty, and a missing card or alias becomes a no-argument PaymentCard or
     * VisaAlias, so none of these four arguments is null.
     */
    override fun mapToDomainModel(): P2pCardInfoByPhoneNumber = P2pCardInfoByPhoneNumber(
        result.orEmpty(),
        step.orEmpty(),
        payment_card?.mapToDomainModel() ?: PaymentCard(),
        visaAlias?.mapToDomainModel() ?: VisaAlias()
    )
}
