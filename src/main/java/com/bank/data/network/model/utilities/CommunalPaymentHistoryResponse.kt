/*
 * Turns a communal payment history reply into its domain model, passing the given SecurePrefs down
 * to the nested data mapper.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.utilities.CommunalPaymentHistory

data class CommunalPaymentHistoryResponse(
    val data: CommunalPaymentHistoryData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainWithSettingsMapper<CommunalPaymentHistory> {
    override fun mapToDomainModel(securePrefs: SecurePrefs): CommunalPaymentHistory {
        // A null data block yields a default-constructed CommunalPaymentHistory instead of null.
        return data?.mapToDomainModel(securePrefs) ?: CommunalPaymentHistory()
    }
}
