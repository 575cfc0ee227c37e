/*
 * Converts the tariffs payload into a domain TariffsData: null strings become empty, null flags
 * become false, and each currency and model entry is mapped through its own mapToDomainModel.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.domain.model.triffs.TariffsData

data class GetDataTariffs(
    val result: String?,
    val message: String?,
    val isDpaTime: Boolean?,
    val currencies: List<CurrencyData> = emptyList(),
    val models: List<GetTariffsData> = emptyList(),
    val eSupport: String?,
    val diyaCardButtonText: String?,
    val diyaCardOpened: Boolean?,
) : DomainMapper<TariffsData> {

    /**
     * Both lists default to empty only when a constructor call omits them; each is mapped element
     * by element, keeping its order.
     */
    override fun mapToDomainModel(): TariffsData {
        return TariffsData(
            result = result.orEmpty(),
            message = message.orEmpty(),
            isDpaTime = isDpaTime ?: false,
            currencies = currencies.map { it.mapToDomainModel() },
            models = models.map { it.mapToDomainModel() },
            eSupport = eSupport.orEmpty(),
            diyaCardButtonText = diyaCardButtonText.orEmpty(),
            diyaCardOpened = diyaCardOpened ?: false,
        )
    }
}
