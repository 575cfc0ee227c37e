/*
 * Maps a prolongation call's nullable result into SetProlongationDomain as is, so null stays null.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.SetProlongationDomain

data class SetProlongationData(
    val result: String?
) : DomainMapper<SetProlongationDomain> {
    override fun mapToDomainModel(): SetProlongationDomain {
        return SetProlongationDomain(result)
    }
}
