/*
 * Top-level pre-onboarding holder whose only field is a non-null layout.
 */
package ua.telviro.data.rest.entities.api2.preonboarding

data class PreOnboardingData(
    val layout: PreOnboardingLayout
)
