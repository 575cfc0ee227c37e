/*
 * Holds the card details returned for a token lookup and maps them into CardInfoByGuId, whose
 * fields here are all filled with non-null values.
 */
package com.bank.data.network.model.oranta

import com.bank.data.common.DomainMapper
import com.bank.domain.model.oranta.CardInfoByGuId

data class CardInfoByGuIdData(
    val channelIssueCode: String?,
    val contractClass: String?,
    val contractID: Int?,
    val customerID: Int?,
    val dClose: String?,
    val fbContractID: Int?,
    val isValid: Boolean?,
    val partnerCode: String?,
    val partnerID: Int?,
    val plasticID: Int?,
    val token: String?,
    val tokenID: Int?,
    val tokenType: String?
) : DomainMapper<CardInfoByGuId> {
    override fun mapToDomainModel(): CardInfoByGuId {
        // Nulls become defaults by type: strings become empty, numeric IDs become 0 and isValid
        // becomes false, so a missing field cannot be told apart from a real 0, false or empty
        // value; for example, a null contractID maps to 0.
        return CardInfoByGuId(
            channelIssueCode = channelIssueCode ?: "",
            contractClass = contractClass ?: "",
            contractID = contractID ?: 0,
            customerID = customerID ?: 0,
            dClose = dClose ?: "",
            fbContractID = fbContractID ?: 0,
            isValid = isValid ?: false,
            partnerCode = partnerCode ?: "",
            partnerID = partnerID ?: 0,
            plasticID = plasticID ?: 0,
            token = token ?: "",
            tokenID = tokenID ?: 0,
            tokenType = tokenType ?: ""
        )
    }
}
