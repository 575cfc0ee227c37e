/*
 * The defaults describe a state with no loading, no error and no layout data.
 */
package ua.telviro.data.rest.entities.api2.freebank.card

data class CardOnboardingState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val cardLayoutData: CardLayoutData? = null
)
