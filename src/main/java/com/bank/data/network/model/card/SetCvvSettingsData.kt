/*
 * Carries the optional result string from the response payload and maps it to a
 * SetCardCvvSettingsResult.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.SetCardCvvSettingsResult

data class SetCvvSettingsData(
    val result: String?
) : DomainMapper<SetCardCvvSettingsResult> {
    override fun mapToDomainModel(): SetCardCvvSettingsResult {
        // orEmpty replaces a null result with an empty string before it reaches the domain object.
        return SetCardCvvSettingsResult(result.orEmpty())
    }
}
