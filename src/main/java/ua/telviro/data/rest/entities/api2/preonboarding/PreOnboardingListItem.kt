/*
 * One list entry that pairs an optional icon with optional text.
 */
package ua.telviro.data.rest.entities.api2.preonboarding

data class PreOnboardingListItem(
    val icon: PreOnboardingIcon?,
    val text: String?
)
