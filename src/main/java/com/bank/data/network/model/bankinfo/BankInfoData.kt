/*
 * Network record for one card bank, converted into the domain BankInfo with nulls replaced by
 * defaults.
 */
package com.bank.data.network.model.bankinfo

import com.bank.data.common.DomainMapper
import com.bank.domain.model.bankinfo.BankInfo

data class BankInfoData(
    val id: Int?,
    val cardBank: String?,
    val cardBin: String?,
    val cardMps: String?,
    val logoPath: String?
) : DomainMapper<BankInfo> {

    override fun mapToDomainModel(): BankInfo {
        // A null id maps to 0, and each null string maps to an empty string.
        return BankInfo(
            id = id ?: 0,
            cardBank = cardBank.orEmpty(),
            cardBin = cardBin.orEmpty(),
            cardMps = cardMps.orEmpty(),
            logoPath = logoPath.orEmpty(),
        )
    }
}
