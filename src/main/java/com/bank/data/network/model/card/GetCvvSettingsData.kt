/*
 * Maps the CVV settings payload to GetCvvSettings, turning a null result into an empty string and
 * a null fraud list into an empty list.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.CardCvvSettings
import com.bank.domain.model.card.GetCvvSettings

data class GetCvvSettingsData(
    val result: String?,
    val cardFraudList: List<CardCvvSettings>?
) : DomainMapper<GetCvvSettings> {
    override fun mapToDomainModel(): GetCvvSettings {
        return GetCvvSettings(
            result ?: "",
            cardFraudList.orEmpty()
        )
    }

}
