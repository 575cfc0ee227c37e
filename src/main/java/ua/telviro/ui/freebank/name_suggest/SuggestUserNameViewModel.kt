/*
 * Drives the screen for a suggested user name. Accept, edit and reject each send the suggestion
 * uuid to their own REST call and publish loading, then outcome or error, through one state flow.
 * updateProfile sends trimmed name parts and then asks the profile controller to reload. Network
 * work runs on the IO dispatcher, and the flow is written back on Main.
 */
package ua.telviro.ui.freebank.name_suggest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import retrofit2.Response
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileUpdate
import ua.telviro.data.rest.entities.api2.freebank.BankUserInfoState
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestActionRequest
import ua.telviro.data.rest.entities.api2.freebank.SuggestState

class SuggestUserNameViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
    val profileController: ProfileController
) : ViewModel() {

    /**
     * Holds one state at a time. Every update here replaces it with a freshly built
     * BankUserInfoState, so fields from the previous state are never carried over.
     */
    private val _bankUserInfoStateFlow: MutableStateFlow<BankUserInfoState> = MutableStateFlow(
        BankUserInfoState()
    )
    val bankUserInfoStateFlow: MutableStateFlow<BankUserInfoState> = _bankUserInfoStateFlow

    private fun withAcceptState(bankUserInfoState: BankUserInfoState): BankUserInfoState {
        return bankUserInfoState.copy(suggestState = SuggestState.ACCEPT)
    }

    private fun withEditState(bankUserInfoState: BankUserInfoState): BankUserInfoState {
        return bankUserInfoState.copy(suggestState = SuggestState.EDIT)
    }

    private fun withRejectState(bankUserInfoState: BankUserInfoState): BankUserInfoState {
        return bankUserInfoState.copy(suggestState = SuggestState.REJECT)
    }

    /**
     * Catches exceptions thrown in either launched job, such as network failures. On Main it posts
     * a non-loading state and then a state holding only the throwable. StateFlow collectors may
     * see only the second of these values.
     */
    private fun exceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                _bankUserInfoStateFlow.value = BankUserInfoState(isLoading = false)
                _bankUserInfoStateFlow.value = BankUserInfoState(error = throwable)
            }
        }
    }

    /**
     * Shared path for the three suggestion actions. The uuid, null included, goes into the request
     * unchanged. onSuccessState sets the SuggestState on a default state, so suggestAccept ends in
     * BankUserInfoState(suggestState = ACCEPT).
     */
    private fun handleSuggestionAction(
        uuid: String?,
        apiCall: suspend (NameSuggestActionRequest) -> Response<out Any?>,
        onSuccessState: (BankUserInfoState) -> BankUserInfoState
    ) {
        _bankUserInfoStateFlow.value = BankUserInfoState(isLoading = true)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = apiCall(NameSuggestActionRequest(uuid))
            withContext(Dispatchers.Main) {
                _bankUserInfoStateFlow.value = BankUserInfoState(isLoading = false)
                // An unsuccessful HTTP response is not thrown. It is wrapped in HttpException and
                // published as the error, matching the state the exception handler would produce.
                _bankUserInfoStateFlow.value = if (response.isSuccessful) {
                    onSuccessState(BankUserInfoState())
                } else {
                    BankUserInfoState(error = HttpException(response))
                }
            }
        }
    }

    fun suggestAccept(uuid: String?) {
        handleSuggestionAction(uuid, { coroutinesRestApi.nameSuggestAccept(it) }, ::withAcceptState)
    }

    fun suggestEdit(uuid: String?) {
        handleSuggestionAction(uuid, { coroutinesRestApi.nameSuggestEdit(it) }, ::withEditState)
    }

    fun suggestReject(uuid: String?) {
        handleSuggestionAction(uuid, { coroutinesRestApi.nameSuggestReject(it) }, ::withRejectState)
    }

    fun updateProfile(lastName: String?, middleName: String?, firstName: String?) {
        // Null parts stay null and other parts are trimmed, so " Ivan " is sent as "Ivan".
        val profileUpdate = ProfileUpdate().apply {
            this.last_name = lastName?.trim()
            this.middle_name = middleName?.trim()
            this.first_name = firstName?.trim()
        }

        _bankUserInfoStateFlow.value = BankUserInfoState(isLoading = true)

        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            coroutinesRestApi.updateProfile(profileUpdate)
            // reloadProfile runs only after updateProfile returns without throwing. Nothing in
            // this method resets the loading state afterwards.
            withContext(Dispatchers.Main) {
                profileController.reloadProfile()
            }
        }
    }
}
