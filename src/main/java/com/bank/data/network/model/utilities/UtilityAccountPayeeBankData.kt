/*
 * Maps a payee's bank details (account, mfo and name) to the domain type, turning every absent
 * value into an empty string.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountPayeeBank

data class UtilityAccountPayeeBankData(
    val account: String?,
    val mfo: String?,
    val name: String?,
) : DomainMapper<UtilityAccountPayeeBank> {
    override fun mapToDomainModel() = UtilityAccountPayeeBank(
        account = account.orEmpty(),
        mfo = mfo.orEmpty(),
        name = name.orEmpty(),
    )
}
