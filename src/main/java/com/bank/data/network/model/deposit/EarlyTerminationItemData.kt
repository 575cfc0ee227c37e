/*
 * Converts early-termination data into its domain model, filling in missing values.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper

data class EarlyTerminationItemData(
    val isActive: Int?,
    val percentRate: Double?,
) : DomainMapper<com.bank.domain.model.deposits.EarlyTerminationItem> {
    override fun mapToDomainModel(): com.bank.domain.model.deposits.EarlyTerminationItem {
        // A null isActive becomes 0 and a null percentRate becomes 0.0.
        return com.bank.domain.model.deposits.EarlyTerminationItem(
            isActive = isActive ?: 0,
            percentRate = percentRate ?: 0.0
        )
    }
}
