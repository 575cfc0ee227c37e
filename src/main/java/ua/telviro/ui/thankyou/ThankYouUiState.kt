/*
 * Models the thank-you screen as exactly one of loading, a loaded landing, or a failure holding
 * its throwable, each tagged with a fixed name.
 */
package ua.telviro.ui.thankyou

import ua.telviro.data.rest.entities.api2.thanks.ThanksLanding

sealed class ThankYouUiState(val stateName: String) {
    object Loading : ThankYouUiState(LOADING)
    data class Success(val data: ThanksLanding) : ThankYouUiState(SUCCESS)
    data class Error(val throwable: Throwable) : ThankYouUiState(ERROR)

    companion object {
        const val LOADING = "Loading"
        const val SUCCESS = "Success"
        const val ERROR = "Error"
    }
}
