/*
 * Holds a payment card record as it arrives from the network and converts it to the non-null
 * PaymentCard domain type.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.domain.model.p2p.PaymentCard

data class PaymentCardData(
    val accountID: String?,
    val accountNumber: String?,
    val contractID: String?,
    val customerID: String?,
    val expireDate: String?,
    val iban: String?,
    val okpo: String?,
    val pan: String?,
    val fullName: String?,
    val plasticID: Int?,
) : DomainMapper<PaymentCard> {
    /**
     * Each missing string becomes empty and a missing plasticID becomes 0, so a reply with only
     * pan set maps to a card with that pan and every other field blank or zero; arguments are
     * positional and must follow PaymentCard's constructor order.
     */
    override fun mapToDomainModel(): PaymentCard {
        return PaymentCard(
            accountID.orEmpty(),
            accountNumber.orEmpty(),
            contractID.orEmpty(),
            customerID.orEmpty(),
            expireDate.orEmpty(),
            iban.orEmpty(),
            okpo.orEmpty(),
            pan.orEmpty(),
            fullName.orEmpty(),
            plasticID ?: 0,
        )
    }
}
