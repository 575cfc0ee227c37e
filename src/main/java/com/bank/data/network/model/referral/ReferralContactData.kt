/*
 * Converts one network contact record, whose fields may all be null, into a domain
 * ReferralContact.
 */
package com.bank.data.network.model.referral

import com.bank.data.common.DomainMapper
import com.bank.domain.model.referral.ReferralContact

data class ReferralContactData(
    val bonusAmount: String?,
    val dateOpen: String?,
    val inviteMethod: String?,
    val recipient: String?
): DomainMapper<ReferralContact> {
    /**
     * Only inviteMethod and recipient are defaulted to empty strings, while bonusAmount and
     * dateOpen are passed through unchanged and may stay null.
     */
    override fun mapToDomainModel(): ReferralContact {
        return ReferralContact(
            bonusAmount = bonusAmount,
            dateOpen = dateOpen,
            inviteMethod = inviteMethod.orEmpty(),
            recipient = recipient.orEmpty()
        )
    }
}
