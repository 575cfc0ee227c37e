/*
 * Holds a payment request result and its challenge token.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper

data class GetPaymentRequestTokenData(
    val result: String?,
    val requestChallengeToken: String?
) : DomainMapper<String> {
    /**
     * A null token yields an empty string.
     */
    override fun mapToDomainModel(): String = requestChallengeToken ?: ""
}
