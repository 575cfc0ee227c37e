/*
 * Holds three required, non-null strings that together describe one invite.
 */
package com.bank.data.network.model.referral

data class CustomerInvite(
    val channelIssueCode: String,
    val channelReferalCode: String,
    val recepient: String,
)
