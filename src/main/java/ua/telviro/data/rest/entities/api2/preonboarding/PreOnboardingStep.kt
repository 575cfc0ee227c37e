/*
 * One step with a title, subtitle, image and list entries, all of which may be null.
 */
package ua.telviro.data.rest.entities.api2.preonboarding

data class PreOnboardingStep(
    val title: String?,
    val subtitle: String?,
    val image: PreOnboardingImage?,
    val list: List<PreOnboardingListItem>?
)
