/*
 * Maps a nullable payee record, including its nested bank record, into a UtilityPayee domain
 * object.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityBank
import com.bank.domain.model.utilities.UtilityPayee

data class UtilityPayeeData(
    val id: String?,
    val name: String?,
    val bank: UtilityBankData?
) : DomainMapper<UtilityPayee> {

    /**
     * The bank is mapped through its own mapper; if it is absent, a default UtilityBank() stands
     * in, so bank is never null.
     */
    override fun mapToDomainModel(): UtilityPayee {
        return UtilityPayee(
            id = id ?: "",
            name = name ?: "",
            bank = bank?.mapToDomainModel() ?: UtilityBank()
        )
    }
}
