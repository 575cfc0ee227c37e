/*
 * Drives the user-info step of registration. The entered names and phone are compared with the
 * stored profile, and only the fields that changed are sent as a profile update. If nothing
 * changed, the entered name is sent to a name-suggestion check instead. Network calls run on the
 * Default dispatcher, and results are moved to Main before they are written to LiveData. One
 * shared loading flag and one error stream serve both requests.
 */
package ua.telviro.ui.bnpl.registration.user_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileUpdate
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestRequest
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestionResponse

class BnplUserInfoViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
    val profileController: ProfileController
) : ViewModel() {
    /**
     * Receives both kinds of failure: exceptions thrown inside either request, and unsuccessful
     * name-check responses.
     */
    private val notifyError = MutableLiveData<Throwable>()
    private var isLoading = MutableLiveData(false)
    private var goToNextStep = MutableLiveData(false)
    val profileUpdateResponseData = MutableLiveData<ProfileUpdateResponse>()
    val nameSuggestionResponse = MutableLiveData<NameSuggestionResponse>()

    // Reports a failed request on the main thread and hides the loading view
    private fun exceptionHandler() = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Main) {
            notifyError.value = exception
            isLoading.value = false
        }
    }

    fun showLoadingView(show: Boolean) {
        this.isLoading.value = show
    }

    fun updateProfileIfNeed(
        lastName: String, middleName: String,
        firstName: String, phone: String
    ) {
        val profileUpdate = ProfileUpdate()
        var needUpdateProfile = false
        // Both sides are trimmed before comparing, so stored "Ivan " and entered "Ivan" count as
        // equal and nothing is sent. A null stored value never equals the entered string, so that
        // field is always sent.
        if (profileController.getLastName()?.trim() != lastName.trim()) {
            profileUpdate.last_name = lastName
            needUpdateProfile = true
        }
        if (profileController.getMiddleName()?.trim() != middleName.trim()) {
            profileUpdate.middle_name = middleName.trim()
            needUpdateProfile = true
        }
        if (profileController.getFirstName()?.trim() != firstName.trim()) {
            profileUpdate.first_name = firstName.trim()
            needUpdateProfile = true
        }
        if (profileController.getPhone()?.trim() != phone.trim()) {
            profileUpdate.phone = phone.trim()
            needUpdateProfile = true
        }


        // Only one of the two requests runs per call: a profile update when any field differs,
        // otherwise the name check.
        if (needUpdateProfile) {
            isLoading.value = true

            viewModelScope.launch(Default + exceptionHandler()) {
                val response = coroutinesRestApi.updateProfile(profileUpdate)
                withContext(Main) {
                    // When the server asks for phone confirmation, the response is exposed for the
                    // screen. Otherwise the stored profile is reloaded.
                    if (response.need_phone_confirmation) {
                        profileUpdateResponseData.value = response
                    } else {
                        profileController.reloadProfile()
                    }
                }
            }
        } else {
            checkUserName(lastName, firstName, middleName)
        }
    }

    fun checkUserName(lastName: String, firstName: String, middleName: String) {
        // Skips re-emitting true when the loading flag is already on, so observers are not
        // notified twice.
        if (isLoading.value != true) {
            isLoading.value = true
        }

        viewModelScope.launch(Default + exceptionHandler()) {
            val response = coroutinesRestApi.checkUserNameSuggest(
                NameSuggestRequest(
                    lastName = lastName,
                    firstName = firstName,
                    middleName = middleName
                )
            )
            withContext(Main) {
                isLoading.value = false
                // A non-2xx response is wrapped in HttpException so it reaches observers through
                // the same error stream as thrown exceptions.
                if (response.isSuccessful()) {
                    nameSuggestionResponse.value = response.body()
                } else {
                    notifyError.value = HttpException(response)
                }
            }
        }

    }

    /**
     * Read-only views over the private mutable flags, so only this class can change them.
     */
    val isShowLoadingView: LiveData<Boolean>
        get() = isLoading
    val isShowNextStep: LiveData<Boolean>
        get() = goToNextStep

    fun showError(): LiveData<Throwable> = notifyError

    /**
     * Within this class, goToNextStep only changes through this method.
     */
    fun showNextStep(showNextStep: Boolean) {
        this.goToNextStep.value = showNextStep
    }
}
