/*
 * Pairs the CVV settings payload with the errors list and maps it to GetCvvSettings by handing off
 * to GetCvvSettingsData.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.GetCvvSettings

data class GetCvvSettingsResponse(
    override val errors: List<ErrorApi>?,
    val data: GetCvvSettingsData?
) : BaseResponse(), DomainMapper<GetCvvSettings> {
    override fun mapToDomainModel(): GetCvvSettings {
        // A null data block falls back to GetCvvSettings built from its default constructor
        // arguments.
        return data?.mapToDomainModel() ?: GetCvvSettings()
    }
}
