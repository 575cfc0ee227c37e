/*
 * Connects the referral screens to the network API. Each method wraps a domain argument in its
 * request body, calls the matching NetworkApi endpoint and maps the response to a domain model
 * inside callApi with the shared CloudErrorMapper, so callers get a Result. The class holds no
 * state between calls.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.cashback.CashbackInfoResponse
import com.bank.data.network.model.credit.InfoRequest
import com.bank.data.network.model.referral.CustomerInvite
import com.bank.data.network.model.referral.ReferralContactsRequestBody
import com.bank.data.network.model.referral.ReferralInfoContactsResponse
import com.bank.data.network.model.referral.ReferralInfoRequestBody
import com.bank.data.network.model.referral.ReferralInfoResponse
import com.bank.data.network.model.referral.ReferralRequestBody
import com.bank.data.network.model.referral.ReferralSmsResponse
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.referral.ReferralContactsInfo
import com.bank.domain.model.referral.ReferralInfo
import com.bank.domain.model.referral.ReferralSms
import com.bank.domain.repository.ReferralRepository

class ReferralRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : ReferralRepository {

    /**
     * countContacts is sent as-is in ReferralInfoRequestBody, with no range check here.
     */
    override suspend fun getReferralInfo(countContacts: Int): Result<ReferralInfo> =
        callApi(mapper = mapper) {
            networkApi.getReferralInfo(ReferralInfoRequestBody(countContacts)).mapToDomainModel()
        }

    override suspend fun getReferralInfoContacts(channelIssueCode: String): Result<ReferralContactsInfo> =
        callApi(mapper = mapper) {
            networkApi.getReferralInfoContacts(ReferralContactsRequestBody(channelIssueCode)).mapToDomainModel()
        }

    /**
     * Referral details come back as a CashbackInfoScreen, the same domain model the cashback info
     * screen uses.
     */
    override suspend fun getReferralInfoDetails(ref: String): Result<CashbackInfoScreen> =
        callApi(mapper = mapper) {
            networkApi.getReferralInfoDetails(InfoRequest(ref)).mapToDomainModel()
        }

    override suspend fun getReferralSms(ref: String): Result<ReferralSms> = callApi(mapper) {
        networkApi.getReferralSms(InfoRequest(ref)).mapToDomainModel()
    }

    /**
     * Sends one invite per contact in list order, with no duplicate removal. An empty list still
     * makes the request, with an empty invite list. The Result carries Unit, so only success or
     * failure reaches the caller.
     */
    override suspend fun setCustomerInvites(contacts: List<P2pItem.Contact>): Result<Unit> =
        callApi(mapper) {
            networkApi.setReferralSelectedInvite(ReferralRequestBody(
                contacts.map {
                    // keep digits only
                    val phoneNormalize = it.phone.orEmpty().replace(Regex("[^\\d]"), "")
                    // A null phone becomes an empty string through orEmpty. For example, "+1 (555)
                    // 010-2000" becomes "15550102000". Every invite gets the same two fixed code
                    // strings.
                    CustomerInvite("MOBILEREFERRAL", "PHONEBOOK", phoneNormalize)
                }
            ))
        }
}
