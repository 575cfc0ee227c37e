/*
 * Maps the payload's optional result string directly onto a SetLimitsCard domain object.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.SetLimitsCard

data class SetLimitsCardData(
    val result: String?
) : DomainMapper<SetLimitsCard> {
    override fun mapToDomainModel(): SetLimitsCard {
        // result is passed on unchanged, null included, unlike SetCvvSettingsData, which turns
        // null into an empty string.
        return SetLimitsCard(result)
    }
}
