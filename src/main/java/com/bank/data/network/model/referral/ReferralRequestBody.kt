/*
 * Request body carrying the list of customer invites to send.
 */
package com.bank.data.network.model.referral

data class ReferralRequestBody(val customerInvites: List<CustomerInvite>)
