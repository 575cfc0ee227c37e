/*
 * Prolongation flag that maps to a domain ProlongationItem, a class with the same name in another
 * package.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper

data class ProlongationItemData(
    val isActive: Int?,
) : DomainMapper<com.bank.domain.model.deposits.ProlongationItem> {
    override fun mapToDomainModel(): com.bank.domain.model.deposits.ProlongationItem =
        com.bank.domain.model.deposits.ProlongationItem(
            isActive = isActive ?: 0
        )
}
