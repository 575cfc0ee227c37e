/*
 * Models the offer request states: idle, loading, or failed with its error.
 */
package ua.telviro.ui.auth.gdpr

sealed class GetOfferUIState {
    object Idle : GetOfferUIState()
    object LoadingState : GetOfferUIState()
    data class ErrorState(val throwable: Throwable) : GetOfferUIState()
}
