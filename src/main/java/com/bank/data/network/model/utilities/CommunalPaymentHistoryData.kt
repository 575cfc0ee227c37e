/*
 * Maps a payment history response to a domain CommunalPaymentHistory, passing the same SecurePrefs
 * to each payment.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.utilities.CommunalPaymentHistory

data class CommunalPaymentHistoryData(
    val result: String?,
    val payments: List<PaymentsData>
) : DomainWithSettingsMapper<CommunalPaymentHistory> {
    /**
     * Copies result unchanged and maps payments in order; an empty list yields an empty list.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs) = CommunalPaymentHistory(
        result,
        payments.map { it.mapToDomainModel(securePrefs) }
    )
}
