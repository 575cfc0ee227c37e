/*
 * Maps a payee's id, name and bank to the domain model, turning missing strings into empty ones.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountPayee
import com.bank.domain.model.utilities.UtilityAccountPayeeBank

data class UtilityAccountPayeeData(
    val id: String?,
    val name: String?,
    val bank: UtilityAccountPayeeBankData?,
) : DomainMapper<UtilityAccountPayee> {
    override fun mapToDomainModel() = UtilityAccountPayee(
        id = id.orEmpty(),
        name = name.orEmpty(),
        bank = bank?.mapToDomainModel()
            ?: UtilityAccountPayeeBank(),
    )
}
