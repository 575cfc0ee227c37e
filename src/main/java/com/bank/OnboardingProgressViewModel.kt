package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCase
import kotlinx.coroutines.launch

class OnboardingProgressViewModel(
    private val onboardingProgressUseCase: OnboardingProgressUseCase
) : ViewModel() {
    private val mutableProgress = LiveEvent<Result<OnboardingProgress>>()
    val progress: LiveEvent<Result<OnboardingProgress>> = mutableProgress

    val mutableSaveResult = LiveEvent<Result<Unit>>()

    companion object

    fun subscribeOnboardingProgressRoom() {
        viewModelScope.launch {
            // Only the first two emissions are published; later updates from the source are not
            // delivered.
            FlowAdapter(onboardingProgressUseCase.subscribeOnboardingProgressRoom())
                .limited(2)
                .collectEach { mutableProgress.value = it }
        }
    }
}
