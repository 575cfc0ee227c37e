/*
 * Converts a stored bank-info record with all-nullable fields into the domain BankInfo, defaulting
 * missing strings to empty.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.BankInfo

data class AccountBankInfoRoom(
    val id: String?,
    val mfo: String?,
    val okpo: String?,
    val title: String?,
    val branchId: Int?,
    val branchName: String?,
    val openDate: String?,
) : DomainMapper<BankInfo> {

    /**
     * branchId falls back to 0, so a missing branch cannot be told apart from a branch whose id is
     * 0.
     */
    override fun mapToDomainModel(): BankInfo {
        return BankInfo(
            id = id ?: "",
            mfo = mfo ?: "",
            okpo = okpo ?: "",
            title = title ?: "",
            branchId = branchId ?: 0,
            branchName = branchName ?: "",
            openDate = openDate ?: "",
        )
    }
}
