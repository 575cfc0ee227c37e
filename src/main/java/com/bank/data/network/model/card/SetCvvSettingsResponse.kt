/*
 * Holds the error list and optional SetCvvSettingsData, and maps the whole response to a
 * SetCardCvvSettingsResult.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.SetCardCvvSettingsResult

data class SetCvvSettingsResponse(
    override val errors: List<ErrorApi>?,
    val data: SetCvvSettingsData?
) : BaseResponse(), DomainMapper<SetCardCvvSettingsResult> {
    override fun mapToDomainModel(): SetCardCvvSettingsResult {
        // Null data falls back to the no-argument SetCardCvvSettingsResult constructor, whereas
        // the sibling responses pass an empty string explicitly.
        return data?.mapToDomainModel() ?: SetCardCvvSettingsResult()
    }
}
