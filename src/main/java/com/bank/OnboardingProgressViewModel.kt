/*
 * Relays onboarding progress from the use case's flow to observers of progress. The collection
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCase
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class OnboardingProgressViewModel(
    private val onboardingProgressUseCase: OnboardingProgressUseCase
) : ViewModel() {
    private val mutableProgress = LiveEvent<Result<OnboardingProgress>>()
    val progress: LiveEvent<Result<OnboardingProgress>> = mutableProgress

    val mutableSaveResult = LiveEvent<Result<Unit>>()

    companion object

    fun subscribeOnboardingProgress() {
        viewModelScope.launch {
            // take(2) pushes only the first two emissions into progress and then ends the
            // collection, so later progress changes are not seen until this is called again.
            onboardingProgressUseCase.subscribeOnboardingProgressRoom()
                .take(2)
                .collect { mutableProgress.value = it }
        }
    }
}
