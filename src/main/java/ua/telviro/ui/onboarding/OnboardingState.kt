/*
 * Immutable onboarding screen state: loading flag, loaded step or error.
 */
package ua.telviro.ui.onboarding

import ua.telviro.data.rest.entities.api2.onboarding.OnboardingStep

data class OnboardingState(
	val isLoading: Boolean = false,
	val data: OnboardingStep? = null,
	val error: Throwable? = null,
)
