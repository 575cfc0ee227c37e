/*
 * Converts a replenishment entry from the network layer into the domain ReplenishmentItem, turning
 * each missing value into 0.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.ReplenishmentItem

data class ReplenishmentItemData(
    val isActive: Int?,
    val termMax: Int?,
    val termMin: Int?,
    val termMode: Int?
) : DomainMapper<ReplenishmentItem> {
    /**
     * For example, a payload with only termMin 3 maps to isActive 0, termMax 0, termMin 3 and
     * termMode 0.
     */
    override fun mapToDomainModel(): ReplenishmentItem =
        ReplenishmentItem(
            isActive = isActive ?: 0,
            termMax = termMax ?: 0,
            termMin = termMin ?: 0,
            termMode = termMode ?: 0
        )
}
