/*
 * Collects the onboarding progress for a fixed key into mutableSaveResult, overwriting it on each
 * emission.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun OnboardingProgressViewModel.getOnboardingProgressServer() {
    val key = "onboardingPercentageNortazo"
    useCase.getOnboardingProgress(key).collectLatest {
        mutableSaveResult.value = it
    }
}
