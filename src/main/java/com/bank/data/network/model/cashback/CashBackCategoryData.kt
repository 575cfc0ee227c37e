/*
 * Carries one cashback category as it arrives from the network, with every field nullable, and
 * turns it into a CashBackCategoryDomain in which no field is null. The mapper swaps each missing
 * value for a fixed default instead of rejecting the record.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashback.CashBackCategoryDomain

/**
 * An absent value and a real empty or zero value look the same once mapped, so code that reads the
 * domain model cannot tell them apart.
 */
data class CashBackCategoryData(
    val accrualCode: String?,
    val logoLinkList: String?,
    val programName: String?,
    val rateOwnFunds: Double?,
    val programCode: String?,
    val categoryName: String?,
    val mccList: List<String>?,
    val programId: Int?,
    val customerId: Long?,
    val accrualMaxCount: Int?,
    val choiceDate: String?,
    val endDate: String?,
    val rateType: String?,
    val rateId: Int?,
    val categoryCode: String?,
    val accrualName: String?,
    val begDate: String?,
    val logoLink: String?,
    val rateCreditFunds: Double?,
    val backgroundLink: String?,
    val categoryId: Int?,
    val description: String?,
    val isChosen: Boolean?,
    val rateText: String?
) : DomainMapper<CashBackCategoryDomain> {
    /**
     * Strings default to "", numbers to 0 or 0.0, mccList to an empty list and isChosen to false.
     * For example, a null rateOwnFunds becomes 0.0.
     */
    override fun mapToDomainModel(): CashBackCategoryDomain {
        // All arguments except rateText are positional, so they bind to the domain constructor's
        // parameters purely by order. Many of them are Strings, so reordering either side would
        // compile but put values in the wrong fields.
        return CashBackCategoryDomain(
            accrualCode ?: "",
            logoLinkList ?: "",
            programName ?: "",
            rateOwnFunds ?: 0.0,
            programCode ?: "",
            categoryName ?: "",
            mccList ?: emptyList(),
            programId ?: 0,
            customerId ?: 0,
            accrualMaxCount ?: 0,
            choiceDate ?: "",
            endDate ?: "",
            rateType ?: "",
            rateId ?: 0,
            categoryCode ?: "",
            accrualName ?: "",
            begDate ?: "",
            logoLink ?: "",
            rateCreditFunds ?: 0.0,
            backgroundLink ?: "",
            categoryId ?: 0,
            description ?: "",
            isChosen ?: false,
            rateText = rateText ?: ""
        )
    }
}
