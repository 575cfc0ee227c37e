/*
 * Maps the payload's optional result string straight into a SetMainCard domain object.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.SetMainCard

data class SetMainCardData(
    val result: String?
) : DomainMapper<SetMainCard> {
    override fun mapToDomainModel(): SetMainCard {
        // No null handling here; a null result reaches SetMainCard as null.
        return SetMainCard(result)
    }
}
