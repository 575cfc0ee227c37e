/*
 * Holds one required potentialContactCount integer, and no range is enforced here.
 */
package com.bank.data.network.model.referral

data class ReferralInfoRequestBody(
    val potentialContactCount: Int,
)
