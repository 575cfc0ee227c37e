/*
 * Icon given as png and svg strings, either of which may be null.
 */
package ua.telviro.data.rest.entities.api2.preonboarding

data class PreOnboardingIcon(
    val png: String?,
    val svg: String?
)
