/*
 * Declares referral calls: summary info for a count of contacts, details and SMS keyed by a ref
 * string, contacts for a channel issue code, and sending invites for a list of P2pItem.Contact.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.referral.ReferralContactsInfo
import com.bank.domain.model.referral.ReferralInfo
import com.bank.domain.model.referral.ReferralSms

interface ReferralRepository {

    suspend fun getReferralInfo(countContacts: Int): Result<ReferralInfo>

    suspend fun getReferralInfoDetails(ref: String): Result<CashbackInfoScreen>

    suspend fun getReferralInfoContacts(channelIssueCode: String): Result<ReferralContactsInfo>

    suspend fun getReferralSms(ref: String): Result<ReferralSms>

    /**
     * Returns Result<Unit>, so only overall success or failure comes back, with no per-contact
     * outcome.
     */
    suspend fun setCustomerInvites(contacts: List<P2pItem.Contact>): Result<Unit>
}
