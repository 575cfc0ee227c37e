/*
 * Models the three states of the pre-onboarding screen: loading, loaded data, or a failure.
 */
package ua.telviro.ui.preonbording

import ua.telviro.data.rest.entities.api2.preonboarding.PreOnboardingData

sealed class PreOnboardingUiState {
    object Loading : PreOnboardingUiState()
    data class Success(val data: PreOnboardingData) : PreOnboardingUiState()
    data class Error(val throwable: Throwable) : PreOnboardingUiState()
}
