/*
 * Holds nullable account flags and turns them into the domain DatumSettings model.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.DatumSettings

data class AccountDatumSettingsRoom(
    val isOwner: Boolean?,
    val isLinkedCard: Boolean?,
    val isCredit: Boolean?,
    val isDefault: Boolean?,
): DomainMapper<DatumSettings> {
    /**
     * Each null flag becomes false, so an unknown flag looks like an explicit false. For example,
     * isCredit = null maps to isCredit = false.
     */
    override fun mapToDomainModel(): DatumSettings {
        return DatumSettings(
            isOwner = isOwner ?: false,
            isLinkedCard = isLinkedCard ?: false,
            isCredit = isCredit ?: false,
            isDefault = isDefault ?: false,
        )
    }
}
