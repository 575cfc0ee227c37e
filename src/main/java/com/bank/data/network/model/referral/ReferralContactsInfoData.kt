/*
 * Converts the three nullable contact lists of a referral response into a domain
 * ReferralContactsInfo, turning each entry into a domain contact through ReferralContactData's own
 * mapper.
 */
package com.bank.data.network.model.referral

import com.bank.data.common.DomainMapper
import com.bank.domain.model.referral.ReferralContactsInfo

data class ReferralContactsInfoData(
    val listCompleted: List<ReferralContactData>?,
    val listInProcess: List<ReferralContactData>?,
    val listInvited: List<ReferralContactData>?
) : DomainMapper<ReferralContactsInfo> {
    /**
     * A null list becomes an empty list rather than null, and map keeps the entries in their
     * original order.
     */
    override fun mapToDomainModel(): ReferralContactsInfo {
        return ReferralContactsInfo(
            listCompleted = listCompleted?.map { it.mapToDomainModel() }.orEmpty(),
            listInProcess = listInProcess?.map { it.mapToDomainModel() }.orEmpty(),
            listInvited = listInvited?.map { it.mapToDomainModel() }.orEmpty()
        )
    }
}
