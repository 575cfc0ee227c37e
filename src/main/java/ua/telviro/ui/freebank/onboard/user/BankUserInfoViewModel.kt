/*
 * Runs a name check through the REST API and publishes progress and outcome as a five-slot state
 * on a state flow. checkUserName sets loading, calls the API off the main thread, then on the main
 * thread writes a cleared state followed by the result or, via the exception handler, the thrown
 * error.
 */
package ua.telviro.ui.freebank.onboard.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.freebank.BankUserInfoState
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestRequest

class BankUserInfoViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
    val profileController: ProfileController
) :
    ViewModel() {

    private val _bankUserInfoStateFlow =
        MutableStateFlow(BankUserInfoState(false, null, null, null, false))
    val bankUserInfoStateFlow: MutableStateFlow<BankUserInfoState> = _bankUserInfoStateFlow


    /**
     * Builds a new handler for each launch; an uncaught exception from the request is published on
     * the main thread as the throwable in the second slot, after a cleared state.
     */
    private fun exceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                _bankUserInfoStateFlow.value =
                    BankUserInfoState(false, null, null, null, false)
                _bankUserInfoStateFlow.value =
                    BankUserInfoState(false, throwable, null, null, false)
            }

        }
    }


    fun checkUserName(lastName: String, firstName: String, middleName: String) {
        // Set synchronously, so the loading flag is in place before the request starts.
        _bankUserInfoStateFlow.value = BankUserInfoState(true, null, null, null, false)
        viewModelScope.launch(context = Dispatchers.Default + exceptionHandler()) {
            val response =
                coroutinesRestApi.checkUserNameSuggest(
                    NameSuggestRequest(
                        lastName,
                        firstName,
                        middleName
                    )
                )
            withContext(Dispatchers.Main) {
                _bankUserInfoStateFlow.value =
                    BankUserInfoState(false, null, null, null, false)
                // A non-2xx response sets only the last flag; a success puts the body, which may
                // be null, in the fourth slot.
                if (response.isSuccessful) {
                    _bankUserInfoStateFlow.value =
                        BankUserInfoState(false, null, null, response.body(), false)
                } else {
                    _bankUserInfoStateFlow.value =
                        BankUserInfoState(false, null, null, null, true)
                }
            }
        }
    }

}
