/*
 * Collects referral SMS results and stores each received value in referralSms.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun ReferralViewModel2.getReferralSms() =
    referralUseCase.getReferralSms("referral").collectLatest { value ->
        referralSms.value = value
    }
