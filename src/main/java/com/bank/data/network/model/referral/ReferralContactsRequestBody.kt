/*
 * Holds a single required channelIssueCode string and performs no checks of its own.
 */
package com.bank.data.network.model.referral

data class ReferralContactsRequestBody(
    val channelIssueCode: String,
)
