/*
 * Holds five optional card flags and converts them into the domain CardSettings, treating each
 * missing flag as false.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.CardSettings

data class CardSettingsRoom(
    val isMulticurrency: Boolean?,
    val isCredit: Boolean?,
    val isMain: Boolean?,
    val isInternalCard: Boolean?,
    val isOwner: Boolean?
) : DomainMapper<CardSettings> {

    override fun mapToDomainModel(): CardSettings {
        // Arguments are positional, so their order must match the CardSettings constructor's
        // parameters.
        return CardSettings(
            isMulticurrency ?: false,
            isCredit ?: false,
            isMain ?: false,
            isInternalCard ?: false,
            isOwner ?: false
        )
    }
}
