/*
 * Holds credit-card and installment limit figures, a limit-change flag and the next change date,
 * and mapToDomainModel copies each one field for field into the domain GlobalLimitChangeItem.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.GlobalLimitChangeItem

/**
 * Every field has a default (zeros, false, an empty string), so an instance can be built with no
 * arguments.
 */
data class GlobalLimitChangeItemRoom(
    val creditCardUsedLimit: Double = 0.0,
    val creditCardCanUseLimit: Double = 0.0,
    val installmentUsedLimit: Double = 0.0,
    val installmentCanUseLimit: Double = 0.0,
    val isChangeLimits: Boolean = false,
    val nextChangeLimitsDate: String = ""
) : DomainMapper<GlobalLimitChangeItem> {
    override fun mapToDomainModel(): GlobalLimitChangeItem {
        return GlobalLimitChangeItem(
            creditCardUsedLimit = creditCardUsedLimit,
            creditCardCanUseLimit = creditCardCanUseLimit,
            installmentUsedLimit = installmentUsedLimit,
            installmentCanUseLimit = installmentCanUseLimit,
            isChangeLimits = isChangeLimits,
            nextChangeLimitsDate = nextChangeLimitsDate
        )
    }
}
