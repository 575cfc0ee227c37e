/*
 * Image given as a single png string that may be null.
 */
package ua.telviro.data.rest.entities.api2.preonboarding

data class PreOnboardingImage(
    val png: String?
)
