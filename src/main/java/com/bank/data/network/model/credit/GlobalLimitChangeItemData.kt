/*
 * Holds a network payload of credit card and installment limits with every field nullable, and
 * turns it into either a Room entity for local storage or a domain model. Both conversions give
 * each missing number 0.0, a missing flag false and a missing date an empty string, so the stored
 * copy and the domain copy match.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.data.database.enity.GlobalLimitChangeItemRoom
import com.bank.domain.model.credit.GlobalLimitChangeItem

data class GlobalLimitChangeItemData(
    val creditCardUsedLimit: Double?,
    val creditCardCanUseLimit: Double?,
    val installmentUsedLimit: Double?,
    val installmentCanUseLimit: Double?,
    val isChangeLimits: Boolean?,
    val nextChangeLimitsDate: String?
) : DomainMapper<GlobalLimitChangeItem> {

    /**
     * Not part of DomainMapper, so callers that persist must call it directly; a null limit is
     * stored as 0.0 and can't be told apart from a real zero.
     */
    fun mapToRoomModel() = GlobalLimitChangeItemRoom(
        creditCardUsedLimit = creditCardUsedLimit ?: 0.0,
        creditCardCanUseLimit = creditCardCanUseLimit ?: 0.0,
        installmentUsedLimit = installmentUsedLimit ?: 0.0,
        installmentCanUseLimit = installmentCanUseLimit ?: 0.0,
        isChangeLimits = isChangeLimits ?: false,
        nextChangeLimitsDate = nextChangeLimitsDate ?: "",
    )

    /**
     * Uses the same defaults as mapToRoomModel, so keep the two in step.
     */
    override fun mapToDomainModel(): GlobalLimitChangeItem {
        return GlobalLimitChangeItem(
            creditCardUsedLimit = creditCardUsedLimit ?: 0.0,
            creditCardCanUseLimit = creditCardCanUseLimit ?: 0.0,
            installmentUsedLimit = installmentUsedLimit ?: 0.0,
            installmentCanUseLimit = installmentCanUseLimit ?: 0.0,
            isChangeLimits = isChangeLimits ?: false,
            nextChangeLimitsDate = nextChangeLimitsDate ?: ""
        )
    }
}
