/*
 * Gson model of a bank's mfo, name and account, mapped positionally to UtilityBank with any null
 * string replaced by an empty one.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityBank

data class UtilityBankData(
    val mfo: String?,
    val name: String?,
    val account: String?
) : DomainMapper<UtilityBank> {

    override fun mapToDomainModel(): UtilityBank{
        return UtilityBank(
            mfo ?: "",
            name ?: "",
            account ?: ""
        )
    }
}
