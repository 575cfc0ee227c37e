/*
 * Turns a Visa alias lookup payload into the domain VisaAlias. Each field passes through orEmpty,
 * so a missing card type, country, issuer, recipient name or account number arrives as an empty
 * string rather than null.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.domain.model.p2p.VisaAlias

data class VisaAliasData(
    val cardType: String?,
    val country: String?,
    val issuerName: String?,
    val recipientName: String?,
    val recipientPrimaryAccountNumber: String?
) : DomainMapper<VisaAlias> {
    override fun mapToDomainModel(): VisaAlias =
        VisaAlias(
            cardType = cardType.orEmpty(),
            country = country.orEmpty(),
            issuerName = issuerName.orEmpty(),
            recipientName = recipientName.orEmpty(),
            recipientPrimaryAccountNumber = recipientPrimaryAccountNumber.orEmpty()
        )
}
