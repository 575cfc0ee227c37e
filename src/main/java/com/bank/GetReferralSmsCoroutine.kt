package com.bank

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the referral flow completes, publishing each value to referralSms.
 */
suspend fun ReferralViewModel.getReferralSms() =
    referralUseCase.getReferralSms("referral").collectLatest { value ->
        referralSms.value = value
    }
