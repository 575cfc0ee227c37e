/*
 * Maps a nullable payer record, including its nested bank record, into a UtilityPayer domain
 * object.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityBank
import com.bank.domain.model.utilities.UtilityPayer

data class UtilityPayerData(
    val id: String?,
    val name: String?,
    val bank: UtilityBankData?
) : DomainMapper<UtilityPayer> {

    /**
     * The bank is mapped through its own mapper; if it is absent, a default UtilityBank() stands
     * in, so bank is never null.
     */
    override fun mapToDomainModel(): UtilityPayer {
        return UtilityPayer(
            id = id ?: "",
            name = name ?: "",
            bank = bank?.mapToDomainModel() ?: UtilityBank()
        )
    }
}
