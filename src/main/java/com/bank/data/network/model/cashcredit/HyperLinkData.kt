/*
 * Holds a hyperlink's text and link as nullable strings and converts them into the domain
 * hyperlink with the same values.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.HyperLinkDomain

data class HyperLinkData(
    val text: String?,
    val link: String?
) : DomainMapper<HyperLinkDomain> {
    /**
     * Null text or link stays null in the domain object.
     */
    override fun mapToDomainModel(): HyperLinkDomain {
        return HyperLinkDomain(
            text = this.text,
            link = this.link
        )
    }
}
