/*
 * Converts the nullable interest rate fields received from the network into an InterestRateDomain
 * with concrete values.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.InterestRateDomain

data class InterestRateResponseData(
    val cardsMaxPercentRate: Float?,
    val depositMaxPercentRate: Float?,
    val isVip: Boolean?,
    val isDpaTime: Boolean?,
    val message: String?,
    val result: String?
) : DomainMapper<InterestRateDomain> {

    /**
     * Each missing field gets a neutral default: 0f for the rates, false for the flags and an
     * empty string for the text. For example, a null isVip becomes false.
     */
    override fun mapToDomainModel(): InterestRateDomain {
        return InterestRateDomain(
            cardsMaxPercentRate ?: 0f,
            depositMaxPercentRate ?: 0f,
            isVip ?: false,
            isDpaTime ?: false,
            message ?: "",
            result ?: ""
        )
    }
}
