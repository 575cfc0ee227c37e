/*
 * Declares four referral operations: fetch referral info, fetch its detail screen by ref, fetch
 * SMS content by ref, and submit invited contacts. Each returns a flow of Result, so callers read
 * every outcome from the Result status.
 */
package com.bank.domain.usecase.referral

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.referral.ReferralInfo
import com.bank.domain.model.referral.ReferralSms
import kotlinx.coroutines.flow.Flow

interface ReferralUseCase {
    fun getReferralInfo(countContacts: Int, channelIssueCode: String): Flow<Result<ReferralInfo>>
    fun getReferralInfoDetails(ref: String): Flow<Result<CashbackInfoScreen>>
    fun getReferralSms(ref: String): Flow<Result<ReferralSms>>
    /**
     * The payload is Unit, so a caller learns only whether the submission succeeded or failed.
     */
    fun setCustomerInvites(contacts: List<P2pItem.Contact>): Flow<Result<Unit>>
}
