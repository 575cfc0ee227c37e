/*
 * Immutable state that bundles a loading flag, an error, profile and name-suggestion responses, a
 * startFreeBank flag and a SuggestState. Its defaults give an empty, idle state.
 */
package ua.telviro.data.rest.entities.api2.freebank

import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse

data class BankUserInfoState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val profileUpdateResponse: ProfileUpdateResponse? = null,
    val nameSuggestionResponse: NameSuggestionResponse? = null,
    val startFreeBank: Boolean = false,
    val suggestState: SuggestState = SuggestState.IDLE
)
